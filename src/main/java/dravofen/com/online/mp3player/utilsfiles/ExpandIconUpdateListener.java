/*
 * Drives an ExpandIconView from a ValueAnimator: each frame copies the animated fraction into the
 * view, rebuilds its arrow path, recolours it when switchColor is set, then refreshes it.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;

class ExpandIconUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final ExpandIconView view;
    private final ArgbEvaluator colorEvaluator;

    ExpandIconUpdateListener(ExpandIconView view) {
        this.view = view;
        // One evaluator is created here and reused on every frame instead of being made per
        // update.
        colorEvaluator = new ArgbEvaluator();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast expects the animator to produce Float values; any other value type throws
        // ClassCastException.
        view.fraction = (Float) animation.getAnimatedValue();
        view.updateArrowPath();
        if (view.switchColor) {
            view.updateColor(colorEvaluator);
        }
        view.refreshView();
    }
}
