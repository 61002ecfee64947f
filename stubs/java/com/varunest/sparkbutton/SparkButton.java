// Stands in for SparkButton: a filled or empty star for its checked state, and a short pop when
// playAnimation() runs. Its owner handles the clicks.
package com.varunest.sparkbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SparkButton extends ImageView {

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        setImageResource(checked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public void playAnimation() {
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1f).scaleY(1f).start();
    }
}
