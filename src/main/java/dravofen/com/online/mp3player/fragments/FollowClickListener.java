/*
 * Handles taps on the artist screen's follow button, reading the saved login flag through
 * SettingsStore with the fragment's activity as context on every click.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;

import dravofen.com.online.mp3player.settings.SettingsStore;

class FollowClickListener implements View.OnClickListener {
    final ArtistDetailFragment owner;

    FollowClickListener(ArtistDetailFragment owner) {
        this.owner = owner;
    }

    /**
     * Subscribers go through sendFollowAction; everyone else gets the login alert.
     */
    @Override
    public void onClick(View v) {
        String loginStatus = SettingsStore.getInstance(owner.activity).getLoginStatus();
        // Compared case-insensitively, so "TRUE" also counts as logged in.
        if (loginStatus.equalsIgnoreCase("true")) {
            owner.sendFollowAction();

        } else {
            owner.showLoginAlert(v);
        }
    }
}
