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

/**
 * Opens the queue dialog on the genre page. It binds queueAdapter with swipe and drag support and
 * with its click, drag and play listeners.
 */
class GenreQueueClickListener implements View.OnClickListener
{
    //region Fields
    final Activity_Genre_Details activity;
    //endregion

    GenreQueueClickListener(Activity_Genre_Details activity) { this.activity = activity; }

    //region On Click Override Method
    @Override
    public void onClick(View v)
    {
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setContentHolder(new ViewHolder(R.layout.layout_queue));
        builder.setContentBackgroundResource(R.drawable.border_white);
        builder.setExpanded(true, 800);
        DialogPlus dialog = builder.create();
        // This view must be a RecyclerView, or the cast fails.
        RecyclerView list = (RecyclerView) dialog.getHolderView();
        list.setAdapter(activity.queueAdapter);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SwipeCallback touchCallback = new SwipeCallback(activity.queueAdapter);
        // A new ItemTouchHelper is made on each open and stored on the activity, where
        // GenreQueueDragStartListener reads it.
        activity.touchHelper = new ItemTouchHelper(touchCallback);
        activity.touchHelper.attachToRecyclerView(list);
        activity.queueAdapter.setDragListener(new GenreQueueDragStartListener(GenreQueueClickListener.this));
        activity.queueAdapter.setItemClickListener(new GenreQueueItemClickListener(GenreQueueClickListener.this));
        activity.queueAdapter.setPlayListener(new GenreQueuePlayListener(GenreQueueClickListener.this));
        dialog.show();
    }
    //endregion
}
