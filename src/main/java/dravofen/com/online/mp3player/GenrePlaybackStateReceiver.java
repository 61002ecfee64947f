/*
 * Switches the genre details screen between a loading state and a ready state in response to
 * playback broadcasts. BUFFERING shows both progress indicators, hides the play buttons, resets
 * the seek bar and replaces artwork and titles with placeholders. UPDATE_UI asks the activity to
 * fill in the track data and reverses those visibility changes. Any other action is ignored.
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

class GenrePlaybackStateReceiver extends BroadcastReceiver {

    final Activity_Genre_Details genreDetails;

    GenrePlaybackStateReceiver(Activity_Genre_Details genreDetails) {
        this.genreDetails = genreDetails;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String status = intent.getAction();
        switch (status) {
            case "UPDATE_UI":
                genreDetails.updatePlayerUI();
                genreDetails.indicator.setVisibility(View.GONE);
                genreDetails.mainIndicator.setVisibility(View.GONE);
                genreDetails.miniPlayPauseButton.setVisibility(View.VISIBLE);
                genreDetails.playButton.setVisibility(View.VISIBLE);
                break;

            case "BUFFERING":
                genreDetails.indicator.setVisibility(View.VISIBLE);
                genreDetails.mainIndicator.setVisibility(View.VISIBLE);
                genreDetails.trackSeekBar.setProgress(0);
                genreDetails.miniThumb.setImageResource(R.drawable.bg);
                genreDetails.thumbImage.setImageResource(R.drawable.bg);
                genreDetails.thumbImage.refreshDrawableState();
                // The background is rebuilt as a Fresco request for the placeholder drawable with
                // a blur postprocessor given the value 25. Passing the old controller lets Fresco
                // reuse it instead of building a new one.
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg);
                builder.setPostprocessor(new BlurPostprocessor(genreDetails, 25));
                ImageRequest request = builder.build();
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                controllerBuilder.setOldController(genreDetails.bgImage.getController());
                controllerBuilder.setImageRequest(request);
                genreDetails.bgImage.setController(controllerBuilder.build());
                genreDetails.miniTitleText.setText(genreDetails.getString(R.string.loading));
                genreDetails.miniArtistText.setText(genreDetails.getString(R.string.loading));
                genreDetails.titleText.setText(genreDetails.getString(R.string.loading));
                genreDetails.artistText.setText(genreDetails.getString(R.string.loading));
                // Hiding the buttons while buffering keeps them from being tapped until UPDATE_UI
                // shows them again.
                genreDetails.miniPlayPauseButton.setVisibility(View.INVISIBLE);
                genreDetails.playButton.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }

    }
}
