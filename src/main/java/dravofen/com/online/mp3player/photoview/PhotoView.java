// Stands in for the missing zoomable image view of the artist picture viewer.
package dravofen.com.online.mp3player.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
