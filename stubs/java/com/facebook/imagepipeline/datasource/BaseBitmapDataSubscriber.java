// Stands in for Fresco's BaseBitmapDataSubscriber: told of the decoded bitmap or of the failure.
package com.facebook.imagepipeline.datasource;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;

public abstract class BaseBitmapDataSubscriber {

    public void onNewResult(Bitmap bitmap) {
        onNewResultImpl(bitmap);
    }

    @SuppressWarnings("unchecked")
    public void onFailure(DataSource dataSource) {
        onFailureImpl(dataSource);
    }

    protected abstract void onNewResultImpl(Bitmap bitmap);

    protected abstract void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource);
}
