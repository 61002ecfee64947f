// Stands in for Fresco's entry point under its obfuscated name.
package c.e.f.a.a;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

public class c_2 {

    public static void a(Context context) {
        Fresco.initialize(context);
    }

    public static ImagePipeline a() {
        return Fresco.getImagePipeline();
    }

    public static f_2 c() {
        return new f_2();
    }
}
