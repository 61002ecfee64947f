package dravofen.com.online.mp3player.adapters;

import android.view.View;

/**
 * Handles the menu button on LocalFavouriteAdapter rows. The clicked view becomes the popup anchor.
 */
class LocalFavouriteMenuButtonListener implements View.OnClickListener {
    final LocalFavouriteAdapter owner;

    LocalFavouriteMenuButtonListener(LocalFavouriteAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showMenu(v);
    }
}
