// Stands in for Fresco's DataSource: a fetch a subscriber is told the outcome of.
package com.facebook.datasource;

import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;

import java.util.concurrent.Executor;

public interface DataSource<T> {

    void subscribe(BaseBitmapDataSubscriber subscriber, Executor executor);
}
