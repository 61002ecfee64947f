// Stands in for Fresco's ImageRequest under its obfuscated name.
package c.e.h.l;

import android.net.Uri;

import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;

public class c_2 extends ImageRequest {

    public c_2(Uri sourceUri, BasePostprocessor postprocessor) {
        super(sourceUri, postprocessor);
    }

    public static c_2 a(String uri) {
        return new c_2(Uri.parse(uri), null);
    }
}
