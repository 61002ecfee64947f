/*
 * Updates the track screen from two broadcast actions. "BUFFERING" puts the screen into a loading
 * state, and "UPDATE_UI" refreshes the player views and brings the controls back. Any other action
 * is ignored.
 */
package dravofen.com.online.mp3player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.utilsfiles.blur.BlurPostprocessor;

class TrackPlaybackStateReceiver extends BroadcastReceiver
{
    //region Fields
    final ActivityTrack activity;
    //endregion

    TrackPlaybackStateReceiver(ActivityTrack activity) { this.activity = activity; }

    //region onReceive() Method
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A switch on a null String throws NullPointerException, so every intent delivered here
        // must carry an action.
        switch(intent.getAction())
        {
            case "BUFFERING":
            {
                // Loading state: both indicators show, the seek bar returns to 0, the thumbnails
                // reset to the bg drawable, titles and artists show the loading string, and the
                // play buttons are hidden until "UPDATE_UI".
                activity.indicator.setVisibility(View.VISIBLE);
                activity.mainIndicator.setVisibility(View.VISIBLE);
                activity.seekTrack.setProgress(0);
                activity.miniThumb.setImageResource(R.drawable.bg);
                activity.thumbImage.setImageResource(R.drawable.bg);
                activity.thumbImage.refreshDrawableState();
                // The background is rebuilt through Fresco from the same bg drawable, with a
                // BlurPostprocessor given 25. Passing the old controller lets Fresco reuse it.
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg);
                requestBuilder.setPostprocessor(new BlurPostprocessor(activity, 25));
                ImageRequest request = requestBuilder.build();
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setOldController(activity.playerBackground.getController());
                controllerBuilder.setImageRequest(request);
                activity.playerBackground.setController(controllerBuilder.build());
                activity.tvMiniTitle.setText(activity.getString(R.string.loading));
                activity.tvMiniArtist.setText(activity.getString(R.string.loading));
                activity.tvTitle.setText(activity.getString(R.string.loading));
                activity.tvArtist.setText(activity.getString(R.string.loading));
                activity.btnMiniPlayPause.setVisibility(View.INVISIBLE);
                activity.btnPlay.setVisibility(View.INVISIBLE);
            }
            break;
            case "UPDATE_UI":
            {
                // updatePlayerUi runs first. The indicators are then hidden and the play buttons
                // shown again, undoing what "BUFFERING" set.
                activity.updatePlayerUi();
                activity.indicator.setVisibility(View.GONE);
                activity.mainIndicator.setVisibility(View.GONE);
                activity.btnMiniPlayPause.setVisibility(View.VISIBLE);
                activity.btnPlay.setVisibility(View.VISIBLE);
            }
            break;
        }
    }
    //endregion
}
