package dravofen.com.online.mp3player.d;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.a.h;

public class SwipeCallback extends h.a_2 {
	private final ItemTouchListener callback;

	public SwipeCallback(ItemTouchListener callback) {
		this.callback = callback;
	}

	@Override
	public int c(RecyclerView recyclerView, RecyclerView.x viewHolder) {
		// drag: up | down, swipe: start | end
		return h.a_2.d(3, 48);
	}

	@Override
	public boolean b() {
		return true;
	}

	@Override
	public boolean c() {
		return true;
	}

	@Override
	public boolean b(RecyclerView recyclerView, RecyclerView.x source, RecyclerView.x target) {
		if (source.j() != target.j()) {
			return false;
		}
		this.callback.onItemMoved(source.h(), target.h());
		return true;
	}

	@Override
	public void b(RecyclerView.x viewHolder, int direction) {
		this.callback.onItemRemoved(viewHolder.h());
	}

	@Override
	public void a(RecyclerView recyclerView, RecyclerView.x viewHolder) {
		super.a(recyclerView, viewHolder);
		((ItemTouchViewHolder) viewHolder).onItemCleared();
	}

	@Override
	public void a(RecyclerView.x viewHolder, int actionState) {
		if (actionState != 0) {
			((ItemTouchViewHolder) viewHolder).onItemSelected();
		}
		super.a(viewHolder, actionState);
	}
}
