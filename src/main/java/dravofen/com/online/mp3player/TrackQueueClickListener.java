/*
 * Opens the play queue in a dialog and hooks the activity's shared queueAdapter up to the list
 * inside it. Each click builds a new ItemTouchHelper from SwipeCallback and stores it on the
 * activity. TrackQueueDragStartListener reads that field when a drag starts, so drags reach the
 * helper of the list now on screen. Row taps and play requests go to servicePlayer through the two
 * listeners set here.
 */
package dravofen.com.online.mp3player;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.sekhontech.ituneon.R;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.ViewHolder;
import dravofen.com.online.mp3player.d.SwipeCallback;

class TrackQueueClickListener implements View.OnClickListener {
    final ActivityTrack activity;

    TrackQueueClickListener(ActivityTrack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new ViewHolder(R.layout.layout_queue));
        builder.setContentBackgroundResource(R.drawable.border_white);
        builder.setExpanded(true, 800);
        DialogPlus dialog = builder.create();
        // The dialog's content view must itself be a RecyclerView, or this cast fails.
        RecyclerView list = (RecyclerView) dialog.getHolderView();
        list.setAdapter(activity.queueAdapter);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // This replaces the helper from any earlier open, and it must be attached to this dialog's
        // list before drags begin.
        activity.touchHelper = new ItemTouchHelper(new SwipeCallback(activity.queueAdapter));
        activity.touchHelper.attachToRecyclerView(list);
        activity.queueAdapter.setDragListener(new TrackQueueDragStartListener(this));
        activity.queueAdapter.setItemClickListener(new TrackQueueItemClickListener(this));
        activity.queueAdapter.setPlayListener(new TrackQueuePlayListener(this));
        dialog.show();
    }
}
