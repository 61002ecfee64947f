/*
 * Plays the clicked queue row. Row position n becomes the start index into ActivityTrack's tracks
 * list for the service player, which must be non-null.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.adapters.QueueAdapter;

class TrackQueueItemClickListener implements QueueAdapter.QueueItemClickCallback {
  final TrackQueueClickListener clickListener;

  TrackQueueItemClickListener(final TrackQueueClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onItemClick(final View view, final int n) {
    final ActivityTrack activityTrack = clickListener.activity;
    activityTrack.servicePlayer.play(n, activityTrack.tracks);
  }
}
