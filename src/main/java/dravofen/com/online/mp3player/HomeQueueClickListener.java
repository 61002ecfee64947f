/*
 * Opens the play queue in an expanded dialog and acts as the queue adapter's drag, item-click and
 * play callbacks. Each click builds a new dialog, binds the activity's shared queueAdapter to its
 * list, and replaces activity.touchHelper with a new ItemTouchHelper, which onDragStarted uses to
 * start drags. Taps and play requests both hand a position and a track list to the player service.
 */
package dravofen.com.online.mp3player;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import dravofen.com.online.mp3player.adapters.QueueAdapter;
import dravofen.com.online.mp3player.d.SwipeCallback;
import dravofen.com.online.mp3player.models.Track;

class HomeQueueClickListener implements View.OnClickListener, QueueAdapter.DragStartListener,
        QueueAdapter.QueueItemClickCallback, QueueAdapter.QueuePlayCallback {
    final ActivityHome activity;

    HomeQueueClickListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new ViewHolder(R.layout.layout_queue));
        builder.setContentBackgroundResource(R.drawable.border_white);
        builder.setExpanded(true, 800);
        DialogPlus dialog = builder.create();
        // The layout_queue holder view must itself be a RecyclerView, or this cast throws.
        RecyclerView list = (RecyclerView) dialog.getHolderView();
        list.setAdapter(activity.queueAdapter);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The helper is kept on the activity because onDragStarted reads it from there.
        activity.touchHelper = new ItemTouchHelper(new SwipeCallback(activity.queueAdapter));
        activity.touchHelper.attachToRecyclerView(list);
        activity.queueAdapter.setDragListener(this);
        activity.queueAdapter.setItemClickListener(this);
        activity.queueAdapter.setPlayListener(this);
        dialog.show();
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        activity.touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A tap indexes activity.tracks, so the adapter's rows must stay in that list's order.
        activity.playerService.play(position, activity.tracks);
    }

    @Override
    public void onPlayRequested(int position, ArrayList<Track> tracks) {
        activity.playerService.play(position, tracks);
    }
}
