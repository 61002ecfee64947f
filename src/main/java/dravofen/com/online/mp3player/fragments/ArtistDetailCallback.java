/*
 * Retrofit callback for the artist detail request started by ArtistDetailTask. A body whose
 * success is "1" fills the fragment's header, follow button, social ids and images, then its album
 * and video sections; every other outcome leaves the screen as it was.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.models.ArtistDetail;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ArtistDetailCallback implements Callback<ArtistDetail> {
    final ArtistDetailTask runner;

    ArtistDetailCallback(ArtistDetailTask detailTask) {
        this.runner = detailTask;
    }

    @Override
    public void onResponse(Call<ArtistDetail> call, Response<ArtistDetail> response) {
        Log.e("API_DETAIL", "" + response);
        // A null body, such as on an HTTP error, is routed to onFailure, which ignores it.
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // A null success value throws NullPointerException at the comparison below.
        String success = response.body().getSuccess();
        Log.e("SUCCESS_VALUE", "" + success);

        // The comparison ignores case. Any value other than "1" ends the call with nothing
        // changed.
        if (success.equalsIgnoreCase("1")) {
            ArtistDetail detail = response.body();
            ArtistDetailFragment fragment = runner.fragment;
            fragment.followKey = detail.getFollow();
            // A followKey of "follow" in any case shows the add-user icon and any other value the
            // remove-user icon; a null follow value throws here.
            fragment.followButton.setImageResource(fragment.followKey.equalsIgnoreCase("follow") ? R.drawable.ic_add_user : R.drawable.ic_remove_user);
            fragment.artistNameTop.setText(detail.getName());
            fragment.artistDescription.setText(detail.getDescription());
            fragment.followersCount.setText(detail.getFollowers() + " Followers");
            fragment.imageUrl = detail.getImage();
            fragment.artistImageBack.setImageURI(fragment.imageUrl);
            fragment.circularImage.setImageURI(fragment.imageUrl);
            fragment.facebookId = detail.getFacebook();
            fragment.twitterId = detail.getTwitter();
            fragment.instagramUrl = detail.getInstagram();
            // Both sections are built from this same response, so one request fills the whole
            // screen.
            fragment.showAlbums(detail);
            fragment.showVideos(detail);
        }
    }

    /**
     * Failures are dropped, and the screen is left as it was.
     */
    @Override
    public void onFailure(Call<ArtistDetail> call, Throwable t) {
    }
}
