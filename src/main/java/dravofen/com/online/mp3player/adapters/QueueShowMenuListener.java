package dravofen.com.online.mp3player.adapters;

import android.view.View;

/**
 * Handles the menu button on TrackAdapter5 rows. The clicked view becomes the popup anchor.
 */
class QueueShowMenuListener implements View.OnClickListener {
    final TrackAdapter5 adapter;

    QueueShowMenuListener(TrackAdapter5 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMenu(view);
    }
}
