package dravofen.com.online.mp3player.fragments;

import android.view.View;

import dravofen.com.online.mp3player.settings.SettingsStore;

class PlayButtonListener implements View.OnClickListener {
    final ArtistDetailFragment owner;

    PlayButtonListener(ArtistDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Subscribers go through loadFollowStatus; everyone else gets the login alert.
     */
    @Override
    public void onClick(View v) {
        String subscribeStatus = SettingsStore.getInstance(owner.activity).getLoginStatus();
        if (subscribeStatus.equalsIgnoreCase("true")) {
            owner.loadFollowStatus();

        } else {
            owner.showImagePopupAlert(v);
        }
    }
}
