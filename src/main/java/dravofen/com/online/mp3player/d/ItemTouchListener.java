/*
 * Receives drag moves and swipe removals as adapter positions.
 */
package dravofen.com.online.mp3player.d;

public interface ItemTouchListener {
	void onItemMoved(int from, int to);

	void onItemRemoved(int position);
}
