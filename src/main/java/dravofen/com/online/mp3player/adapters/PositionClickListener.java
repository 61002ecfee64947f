/*
 * Opens the StationAdapter track menu for the clicked view, with the row position fixed when the
 * listener was made rather than read at click time.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final StationAdapter adapter;
    final int position;

    PositionClickListener(StationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        adapter.showTrackMenu(v,position);
    }
}
