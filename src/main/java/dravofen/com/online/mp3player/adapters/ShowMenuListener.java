package dravofen.com.online.mp3player.adapters;

import android.view.View;

/**
 * Handles the menu button on TrackAdapter4 rows. The clicked view becomes the popup anchor.
 */
class ShowMenuListener implements View.OnClickListener {
    final TrackAdapter4 owner;

    ShowMenuListener(TrackAdapter4 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showMenu(v);
    }
}
