// Stands in for Fresco's DataSource: a fetch a subscriber is told the outcome of.
package com.facebook.datasource;

public interface DataSource<T> {
}
