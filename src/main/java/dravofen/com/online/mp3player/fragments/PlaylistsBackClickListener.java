/*
 * Back button that pops the top entry from the activity's support fragment back stack.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;

class PlaylistsBackClickListener implements View.OnClickListener {
    final PlaylistsFragment fragment;

    PlaylistsBackClickListener(PlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.getSupportFragmentManager().popBackStack();
    }
}
