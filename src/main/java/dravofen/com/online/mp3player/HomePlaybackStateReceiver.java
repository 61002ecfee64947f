/*
 * Switches the home screen's views between a loading look and a playing look in response to player
 * broadcasts. "BUFFERING" shows the three progress indicators, sets placeholder images, a blurred
 * background and loading texts, and hides the three play buttons. "UPDATE_UI" refreshes the player
 * UI and reverses the indicator and button changes. Any other action falls through the switch and
 * changes nothing.
 */
package dravofen.com.online.mp3player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.utilsfiles.blur.BlurPostprocessor;

class HomePlaybackStateReceiver extends BroadcastReceiver {
    final ActivityHome activity_home;

    HomePlaybackStateReceiver(ActivityHome activityHome) {
        this.activity_home = activityHome;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("intent_receiver_value", intent + "");


        // The action must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (intent.getAction()) {
            case "UPDATE_UI":
                activity_home.updatePlayerUi();
                activity_home.indicator.setVisibility(View.GONE);
                activity_home.mainIndicator.setVisibility(View.GONE);
                activity_home.navIndicator.setVisibility(View.GONE);
                // In this receiver the play buttons come back only here, so after BUFFERING they
                // stay hidden until an UPDATE_UI broadcast arrives.
                activity_home.btnMiniPlayPause.setVisibility(View.VISIBLE);
                activity_home.btnPlay.setVisibility(View.VISIBLE);
                activity_home.btnPlayOnMenu.setVisibility(View.VISIBLE);
                break;
            case "BUFFERING":
                Log.e("BUFFERING", "CALLED");
                activity_home.indicator.setVisibility(View.VISIBLE);
                activity_home.mainIndicator.setVisibility(View.VISIBLE);
                activity_home.navIndicator.setVisibility(View.VISIBLE);
                activity_home.miniThumb.setImageResource(R.drawable.bg);
                activity_home.thumb.setImageResource(R.drawable.bg);
                activity_home.profileImage.setImageResource(R.drawable.ic_album);
                activity_home.thumb.refreshDrawableState();
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.bg);
                // The blur runs as a Fresco postprocessor on the bundled bg drawable, and the
                // built request is shared by both background views below.
                builder.setPostprocessor(new BlurPostprocessor(activity_home, 25));
                ImageRequest imageRequest = builder.build();
                AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                // Passing the old controller lets Fresco reuse the view's current controller
                // instead of creating a new one.
                controllerBuilder.setOldController(activity_home.playerBackground.getController());
                controllerBuilder.setImageRequest(imageRequest);
                activity_home.playerBackground.setController(((PipelineDraweeControllerBuilder) controllerBuilder).build());

                AbstractDraweeControllerBuilder navControllerBuilder = Fresco.newDraweeControllerBuilder();
                navControllerBuilder.setOldController(activity_home.navHeaderBackground.getController());
                navControllerBuilder.setImageRequest(imageRequest);
                activity_home.navHeaderBackground.setController(((PipelineDraweeControllerBuilder) navControllerBuilder).build());
                activity_home.tvMiniTitle.setText(activity_home.getString(R.string.loading));
                activity_home.tvMiniArtist.setText(activity_home.getString(R.string.loading));
                activity_home.tvTitle.setText(activity_home.getString(R.string.loading));
                activity_home.tvArtist.setText(activity_home.getString(R.string.loading));
                // INVISIBLE rather than GONE keeps the buttons' space in the layout, so the
                // surrounding views do not shift while loading.
                activity_home.btnMiniPlayPause.setVisibility(View.INVISIBLE);
                activity_home.btnPlay.setVisibility(View.INVISIBLE);
                activity_home.btnPlayOnMenu.setVisibility(View.INVISIBLE);
                break;


        }
    }
}
