// Stands in for Fresco's CloseableProducerToDataSourceAdapter, the DataSource that fetchDecodedImage
// returns: on subscribe, fetches the request's image over HTTP (or decodes its res:///id resource)
// off the main thread, runs the postprocessor on a mutable copy and tells the subscriber on the given
// executor.
package com.facebook.imagepipeline.datasource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.util.concurrent.Executor;

public class CloseableProducerToDataSourceAdapter<T> implements DataSource<T> {

    final Context context;
    final ImageRequest imageRequest;

    public CloseableProducerToDataSourceAdapter(Context context, ImageRequest imageRequest) {
        this.context = context;
        this.imageRequest = imageRequest;
    }

    @Override
    public void subscribe(final BaseBitmapDataSubscriber subscriber, final Executor executor) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = decode();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            subscriber.onNewResult(bitmap);
                        }
                    });
                } catch (Exception e) {
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // The subscriber gets this adapter but no failure cause.
                            subscriber.onFailure(CloseableProducerToDataSourceAdapter.this);
                        }
                    });
                }
            }
        }).start();
    }

    Bitmap decode() throws IOException {
        Uri uri = imageRequest.sourceUri;
        Bitmap bitmap;
        if ("res".equals(uri.getScheme())) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), Integer.parseInt(uri.getLastPathSegment()));
        } else {
            bitmap = RequestBuilder.decode(uri.toString());
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + uri);
        }
        if (imageRequest.postprocessor != null) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            imageRequest.postprocessor.process(bitmap);
        }
        return bitmap;
    }
}
