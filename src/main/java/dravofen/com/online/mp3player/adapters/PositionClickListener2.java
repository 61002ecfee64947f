package dravofen.com.online.mp3player.adapters;

import android.view.View;

/**
 * The position is captured when the listener is created and stays fixed even if the list changes
 * later.
 */
class PositionClickListener2 implements View.OnClickListener {
    final TrackAdapter adapter;
    final int position;

    PositionClickListener2(TrackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.showTrackMenu(view, this.position);
    }
}
