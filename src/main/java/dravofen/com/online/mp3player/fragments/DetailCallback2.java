package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import dravofen.com.online.mp3player.models.ArtistDetail;

class DetailCallback2 implements g.d_2<ArtistDetail> {
    final DetailRequestRunner runner;

    DetailCallback2(DetailRequestRunner requestRunner) {
        this.runner = requestRunner;
    }

    @Override
    public void a(g.b_2<ArtistDetail> call, g.u<ArtistDetail> response) {
        Log.e("API_DETAIL", "" + response);
        String success = response.a().getSuccess();
        Log.e("SUCCESS_VALUE", "" + success);

        // The comparison ignores case. Any value other than "1" ends the call with nothing
        // changed.
        if (success.equalsIgnoreCase("1")) {
            response.a().getArtist().getFollow();
            // this path always ends in a NullPointerException
            throw null;
        }
    }

    /**
     * Failures are dropped, and the screen is left as it was.
     */
    @Override
    public void a(g.b_2<ArtistDetail> call, Throwable t) {
    }
}
