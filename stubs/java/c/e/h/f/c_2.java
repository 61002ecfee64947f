// Stands in for Fresco's BaseBitmapDataSubscriber under its obfuscated name and member names.
package c.e.h.f;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import c.e.d.e_2;

public abstract class c_2 extends BaseBitmapDataSubscriber {

    protected abstract void a(Bitmap bitmap);

    protected abstract void e(e_2<c.e.c.h.b_2<c.e.h.i.b_2>> dataSource);

    @Override
    protected void onNewResultImpl(Bitmap bitmap) {
        a(bitmap);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        e((e_2) dataSource);
    }
}
