// Stands in for Glide's RequestBuilder: into() shows the placeholder, fetches and decodes the model
// off the main thread, applies the transformations and sets the result (or the error drawable) on
// the main thread, unless the listener takes it.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder<TranscodeType> {

    final Class<TranscodeType> transcodeClass;
    protected Object model;
    protected RequestListener<TranscodeType> listener;
    RequestOptions options = new RequestOptions();

    protected RequestBuilder(Class<TranscodeType> transcodeClass) {
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        model = string;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        this.listener = requestListener;
        return this;
    }

    public void into(final ImageView view) {
        // The tag only lets deliver drop results of superseded loads; unlike Glide, an earlier
        // request into the same view is not cancelled and still runs to the end.
        view.setTag(this);
        if (options.placeholder != 0) {
            view.setImageResource(options.placeholder);
        }
        // Each load runs on a thread of its own, with no memory or disk cache, unlike Glide's
        // pooled and cached engine.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception failure = null;
                try {
                    bitmap = model instanceof Bitmap ? (Bitmap) model : decode(String.valueOf(model));
                    int width = view.getWidth() > 0 ? view.getWidth() : bitmap.getWidth();
                    int height = view.getHeight() > 0 ? view.getHeight() : bitmap.getHeight();
                    for (Transformation transformation : options.transformations) {
                        bitmap = transformation.transform(bitmap, width, height);
                    }
                } catch (Exception e) {
                    failure = e;
                }
                deliver(view, bitmap, failure);
            }
        }).start();
    }

    public static Bitmap decode(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            byte[] data = in.readAllBytes();
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + url);
            }
            return bitmap;
        }
    }

    void deliver(final ImageView view, final Bitmap bitmap, final Exception failure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (view.getTag() != RequestBuilder.this) {
                    return;
                }
                if (failure != null) {
                    // Listeners always get a null target here, which Glide never passes.
                    if ((listener == null || !listener.onLoadFailed(new GlideException(failure.toString(), failure), model, null, true)) && options.error != 0) {
                        view.setImageResource(options.error);
                    }
                    return;
                }
                TranscodeType resource = (TranscodeType) (transcodeClass == Bitmap.class ? bitmap : new BitmapDrawable(view.getResources(), bitmap));
                // Any model that is not a Bitmap reports REMOTE, even a local file path.
                DataSource dataSource = model instanceof Bitmap ? DataSource.LOCAL : DataSource.REMOTE;
                if (listener == null || !listener.onResourceReady(resource, model, null, dataSource, true)) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }
}
