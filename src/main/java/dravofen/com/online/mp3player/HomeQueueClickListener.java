package dravofen.com.online.mp3player;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import c.h.a.F;
import c.h.a.g_2;
import c.h.a.h;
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
        h builder = g_2.a(activity);
        builder.a(new F(R.layout.layout_queue));
        builder.a(R.drawable.border_white);
        builder.a(true, 800);
        g_2 dialog = builder.a();
        RecyclerView list = (RecyclerView) dialog.b();
        list.setAdapter(activity.trackAdapter);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.touchHelper = new ItemTouchHelper(new SwipeCallback(activity.trackAdapter));
        activity.touchHelper.attachToRecyclerView(list);
        activity.trackAdapter.setDragListener(this);
        activity.trackAdapter.setItemClickListener(this);
        activity.trackAdapter.setPlayListener(this);
        dialog.d();
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        activity.touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.playerService.play(position, activity.tracks);
    }

    @Override
    public void onPlayRequested(int position, ArrayList<Track> tracks) {
        activity.playerService.play(position, tracks);
    }
}
