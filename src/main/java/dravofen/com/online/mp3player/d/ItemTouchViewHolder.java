/*
 * Hooks a view holder gets when dragging or swiping starts and ends.
 */
package dravofen.com.online.mp3player.d;

public interface ItemTouchViewHolder {
	void onItemSelected();

	void onItemCleared();
}
