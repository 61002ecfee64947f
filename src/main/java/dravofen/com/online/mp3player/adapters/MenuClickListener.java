/*
 * Opens the QueueAdapter row popup for the clicked menu button, whose tag onBindViewHolder set to
 * the row's Track.
 */
package dravofen.com.online.mp3player.adapters;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final QueueAdapter adapter;

    MenuClickListener(QueueAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.showMenu(view);
    }
}
