/*
 * Opens the station row's popup menu, passing on the tapped menu button so it anchors the popup
 * and supplies the row's Track tag.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.View;

class HomeStationMenuButtonListener implements View.OnClickListener {
    final HomeStationAdapter adapter;

    HomeStationMenuButtonListener(HomeStationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMenu(view);
    }
}
