/*
 * Shows a builder-configured layout in a drop-down window under an anchor view and reports each
 * stage to the builder's listeners. init hooks the anchor's click, and every click inflates a new
 * content view, fires view-created and pre-show, optionally fades the view in, opens the window
 * and fires show. Window focus, outside touch and cancel behaviour are read from the builder once
 * at construction, while the layout, listeners, animation, margin and tag are read again on each
 * click. The forced flag distinguishes closing through dismiss() from closing by touch or Back.
 */
package dravofen.com.online.mp3player.utilsfiles.popup;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

// The builder's layout, inflated afresh on each click of the anchor, in a window that opens under the anchor view.
public class Popup implements View.OnClickListener, PopupWindow.OnDismissListener {
    final PopupBuilder builder;
    final PopupWindow window;
    /**
     * True only between dismiss() and the dismiss callback that follows it.
     */
    boolean forced;

    Popup(PopupBuilder builder) {
        this.builder = builder;
        window = new PopupWindow(null, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        window.setOutsideTouchable(builder.outsideTouchable);
        // Before API 23 a PopupWindow closes on Back or an outside touch only when it has a background.
        if (builder.cancelable) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOnDismissListener(this);
    }

    public void init() {
        builder.anchorView.setOnClickListener(this);
    }

    @Override
    public void onClick(View anchor) {
        // A new view each time means nothing typed or changed in an earlier showing carries over.
        View view = LayoutInflater.from(builder.context).inflate(builder.layout, null);
        view.setOnClickListener(builder.clickListener);
        window.setContentView(view);
        // Each listener is called without a null check, so the builder needs the view-created,
        // show and dismiss listeners set before the anchor is first clicked.
        builder.viewCreatedListener.onPopupViewCreated(builder.tag, view);
        builder.showListener.onPopupPreShow(builder.tag);
        if (builder.animated) {
            // Alpha is set to 0 before the window opens so the view is never seen at full opacity
            // before the fade starts.
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(builder.animationDuration);
        }
        // The margin is in dp: 8 on a density-3 screen places the window 24px below the anchor.
        window.showAsDropDown(anchor, 0, (int) (builder.margin * anchor.getResources().getDisplayMetrics().density));
        builder.showListener.onPopupShow(builder.tag);
    }

    public void dismiss() {
        // Set before dismissing so the dismiss callback, which reads the flag, can report that the
        // app closed the popup.
        forced = true;
        window.dismiss();
    }

    @Override
    public void onDismiss() {
        builder.dismissListener.onPopupDismiss(builder.anchorView, forced);
        // Cleared after reporting so a later close by touch or Back is reported as not forced.
        forced = false;
    }
}
