// Stands in for ExoPlayer's DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {

    /**
     * Both arguments are dropped here, whereas ExoPlayer's factory uses them for its HTTP
     * requests.
     */
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener<? super DataSource> listener) {
    }
}
