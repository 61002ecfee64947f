package dravofen.com.online.mp3player.fragments;

import android.view.View;

/**
 * Back button handler for PlaylistsFragment. It needs the fragment's activity to be set.
 */
class BackClickListener3 implements View.OnClickListener {
    final PlaylistsFragment fragment;

    BackClickListener3(PlaylistsFragment HomeFragment) {
        this.fragment = HomeFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.getSupportFragmentManager().popBackStack();
    }
}
