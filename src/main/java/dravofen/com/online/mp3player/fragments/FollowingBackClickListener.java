/*
 * Back handler for MyFollowingFragment that pops the top entry of the host activity's fragment
 * back stack.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;

class FollowingBackClickListener implements View.OnClickListener {

    final MyFollowingFragment fragment;

    FollowingBackClickListener(MyFollowingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.activity.getSupportFragmentManager().popBackStack();
    }
}
