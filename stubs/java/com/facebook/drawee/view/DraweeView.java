// Stands in for Fresco's DraweeView: an ImageView that shows the bitmap its controller's request
// gives, centre-cropped unless the hierarchy says otherwise.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

public class DraweeView extends ImageView {

    DraweeController controller;

    public DraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public DraweeController getController() {
        return controller;
    }

    /**
     * A null controller throws at the imageRequest read below, which Fresco allows.
     */
    public void setController(final DraweeController controller) {
        this.controller = controller;
        setImageDrawable(null);
        // The fetch starts at once, even while the view is detached, whereas Fresco's controller
        // loads only once the view is attached.
        if (controller.imageRequest != null) {
            Fresco.getImagePipeline().fetchDecodedImage(controller.imageRequest, null).subscribe(new BaseBitmapDataSubscriber() {
                @Override
                protected void onNewResultImpl(Bitmap bitmap) {
                    if (DraweeView.this.controller == controller) {
                        setImageBitmap(bitmap);
                    }
                }

                @Override
                protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        setScaleType(hierarchy.scaleType);
    }
}
