// Stands in for the missing justified text view of the artist description.
package dravofen.com.online.mp3player.helpers.justify_TextView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlignTextView extends TextView {

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
