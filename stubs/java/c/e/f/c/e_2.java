// Stands in for Fresco's AbstractDraweeControllerBuilder under its obfuscated name: builds a
// controller for one image request. Old controllers are not reused here.
package c.e.f.c;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class e_2 {

    ImageRequest imageRequest;

    public e_2 setOldController(DraweeController oldController) {
        return this;
    }

    public e_2 a_6(DraweeController oldController) {
        return this;
    }

    public e_2 b(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public DraweeController build() {
        return new DraweeController(imageRequest);
    }
}
