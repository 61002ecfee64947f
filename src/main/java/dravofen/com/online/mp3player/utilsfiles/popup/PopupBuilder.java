/*
 * Collects the settings for a Popup and creates it with build(). The fields are package-visible
 * and read by Popup straight from this object, not copied: focusable, outsideTouchable and
 * cancelable take effect only when build() runs, and the rest are read on each anchor click, so
 * later setter calls still change them. Unset booleans are false, margin is 0 and the fade lasts
 * 300 ms.
 */
package dravofen.com.online.mp3player.utilsfiles.popup;

import android.content.Context;
import android.view.View;

public final class PopupBuilder {
    final Context context;
    View anchorView;
    int layout;
    OnPopupViewCreatedListener viewCreatedListener;
    boolean focusable, outsideTouchable, cancelable, animated;
    /**
     * Fade-in length in milliseconds, used only when animated is true.
     */
    int animationDuration = 300;
    /**
     * Gap below the anchor in dp; Popup converts it to pixels when showing.
     */
    int margin;
    View.OnClickListener clickListener;
    OnPopupShowListener showListener;
    OnPopupDismissListener dismissListener;
    String tag;

    public PopupBuilder(Context context) {
        this.context = context;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * The listener is paired with the layout because it receives every view inflated from it.
     */
    public void setLayout(int layout, OnPopupViewCreatedListener listener) {
        this.layout = layout;
        this.viewCreatedListener = listener;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnShowListener(OnPopupShowListener listener) {
        this.showListener = listener;
    }

    public void setOnDismissListener(OnPopupDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Each call creates a separate Popup sharing this builder; none is hooked to the anchor until
     * its init() runs.
     */
    public Popup build() {
        return new Popup(this);
    }
}
