package dravofen.com.online.mp3player.adapters;

import android.util.Log;

import dravofen.com.online.mp3player.models.StatusResponse;

/**
 * Sets the favourite button from the server's reply. It reaches the button through its runnable
 * owner.
 */
class FavouriteCallback implements g.d_2<StatusResponse> {
    final FavouriteRunnable owner;

    FavouriteCallback(FavouriteRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(g.b_2<StatusResponse> call, g.u<StatusResponse> response) {
        Log.e("API_DOFAVOURITE", "" + response);
        String status =   response.a().getData();
        if(status != null){
            // "0", in any case, unchecks the button and any other non-null value checks it. A null
            // status leaves the button untouched.
            if(status.equalsIgnoreCase("0"))
                owner.button.setChecked(false);
            else
                owner.button.setChecked(true);
            owner.button.c();
        }
    }

    @Override
    public void a(g.b_2<StatusResponse> call, Throwable t) {
        Log.e("API_DOFAVOURITE", "" + t);
    }
}
