// Stands in for Fresco's ImageRequestBuilder under its obfuscated name.
package c.e.h.l;

import android.net.Uri;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class d_2 extends ImageRequestBuilder {

    d_2(Uri sourceUri) {
        super(sourceUri);
    }

    public static d_2 a(Uri uri) {
        return new d_2(uri);
    }

    public static d_2 a(int resId) {
        return new d_2(Uri.parse("res:///" + resId));
    }

    public d_2 a(BasePostprocessor postprocessor) {
        setPostprocessor(postprocessor);
        return this;
    }

    public c_2 a() {
        return new c_2(sourceUri, postprocessor);
    }
}
