package dravofen.com.online.mp3player.adapters;

import android.view.View;

/**
 * Handles the menu button on HomeTrackAdapter rows. The clicked view becomes the popup anchor.
 */
class HomeTrackMenuButtonListener implements View.OnClickListener {
    final HomeTrackAdapter adapter;

    HomeTrackMenuButtonListener(HomeTrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMenu(view);
    }
}
