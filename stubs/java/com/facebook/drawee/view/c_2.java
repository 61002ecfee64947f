// Stands in for Fresco's DraweeView under its obfuscated name: an ImageView that shows the bitmap
// its controller's request gives, centre-cropped unless the hierarchy says otherwise.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import c.e.c.b.f_2;
import c.e.f.f.a_2;

public class c_2 extends ImageView {

    DraweeController controller;

    public c_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public DraweeController getController() {
        return controller;
    }

    public void setController(final DraweeController controller) {
        this.controller = controller;
        setImageDrawable(null);
        if (controller.imageRequest != null) {
            Fresco.getImagePipeline().a(controller.imageRequest, null).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    if (c_2.this.controller == controller) {
                        setImageBitmap(bitmap);
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, f_2.b());
        }
    }

    public void setHierarchy(a_2 hierarchy) {
        setScaleType(hierarchy.scaleType);
    }
}
