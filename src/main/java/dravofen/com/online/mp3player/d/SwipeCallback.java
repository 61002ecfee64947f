/*
 * Bridges ItemTouchHelper gestures to an ItemTouchListener. Long-press drag reports moves, and a
 * swipe in either horizontal direction reports a removal. Every view holder must implement
 * ItemTouchViewHolder so it can be told when a gesture starts and ends.
 */
package dravofen.com.online.mp3player.d;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {
	private final ItemTouchListener callback;

	public SwipeCallback(ItemTouchListener callback) {
		this.callback = callback;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// drag: up | down, swipe: start | end
		return ItemTouchHelper.Callback.makeMovementFlags(3, 48);
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return true;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return true;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		// Refusing moves across view types stops dragged rows from swapping with different kinds
		// of items.
		if (source.getItemViewType() != target.getItemViewType()) {
			return false;
		}
		this.callback.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// The direction is ignored, so a swipe either way removes the item.
		this.callback.onItemRemoved(viewHolder.getAdapterPosition());
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// The cast throws ClassCastException if a holder doesn't implement ItemTouchViewHolder.
		super.clearView(recyclerView, viewHolder);
		((ItemTouchViewHolder) viewHolder).onItemCleared();
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// In the idle state, 0, the holder is null, so the cast only runs while a drag or swipe is
		// active.
		if (actionState != 0) {
			((ItemTouchViewHolder) viewHolder).onItemSelected();
		}
		super.onSelectedChanged(viewHolder, actionState);
	}
}
