package dravofen.com.online.mp3player;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.sekhontech.ituneon.R;

import c.h.a.F;
import c.h.a.g_2;
import c.h.a.h;
import dravofen.com.online.mp3player.d.SwipeCallback;

class QueueButtonClickListener implements View.OnClickListener {
    final ActivityTrack activity;

    QueueButtonClickListener(ActivityTrack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        h builder = g_2.a(activity);
        builder.a(new F(R.layout.layout_queue));
        builder.a(R.drawable.border_white);
        builder.a(true, 800);
        g_2 dialog = builder.a();
        RecyclerView list = (RecyclerView) dialog.b();
        list.setAdapter(activity.queueAdapter);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.touchHelper = new ItemTouchHelper(new SwipeCallback(activity.queueAdapter));
        activity.touchHelper.attachToRecyclerView(list);
        activity.queueAdapter.setDragListener(new TrackTouchCallback(this));
        activity.queueAdapter.setItemClickListener(new TrackClickListener(this));
        activity.queueAdapter.setPlayListener(new TrackQueuePlayListener(this));
        dialog.d();
    }
}
