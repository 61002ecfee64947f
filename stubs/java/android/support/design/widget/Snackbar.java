// Stands in for the design library's Snackbar: shows its text in a bar at the bottom of the screen for a while.
package android.support.design.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar implements Runnable {

    public static final int LENGTH_SHORT = -1;

    final View view;
    final CharSequence text;
    ViewGroup root;
    TextView bar;

    Snackbar(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    /**
     * The duration is ignored here, unlike the design library's Snackbar, which uses it; this stub
     * removes each bar after 1500 ms.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public void show() {
        root = view.getRootView().findViewById(android.R.id.content);
        bar = new TextView(view.getContext());
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        int padding = (int) (16 * view.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(this, 1500);
    }

    @Override
    public void run() {
        root.removeView(bar);
    }
}
