/*
 * Click handler for a row's menu button. It asks TrackAdapter to show the track menu anchored at
 * the tapped view, along with the row position captured when the listener was made.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.View;

class TrackMenuButtonListener implements View.OnClickListener {
    final TrackAdapter adapter;
    final int position;

    TrackMenuButtonListener(TrackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showTrackMenu(view, this.position);
    }
}
