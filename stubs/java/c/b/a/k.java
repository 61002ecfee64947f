// Stands in for Glide's RequestBuilder under its obfuscated name.
package c.b.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class k<TranscodeType> extends RequestBuilder<TranscodeType> {

    public k(Class<TranscodeType> transcodeClass) {
        super(transcodeClass);
    }

    public void a(String url) {
        model = url;
    }

    public void a(RequestOptions options) {
        apply(options);
    }

    public void a(ImageView view) {
        into(view);
    }

    public void b(RequestListener<TranscodeType> listener) {
        this.listener = listener;
    }
}
