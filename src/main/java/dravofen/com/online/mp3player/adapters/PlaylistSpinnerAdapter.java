/*
 * Supplies MyPlaylist rows to an ArrayAdapter-backed widget, showing each playlist's name in the
 * tvTitle view of the given layout, and reuses a recycled view when one is passed in.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import dravofen.com.online.mp3player.models.MyPlaylist;

public class PlaylistSpinnerAdapter extends ArrayAdapter<MyPlaylist> {
    private Context context;
    private int layoutId;
    private ArrayList<MyPlaylist> playlists;

    public PlaylistSpinnerAdapter(Context context, int resource, ArrayList<MyPlaylist> objects) {
        super(context, resource, objects);
        layoutId = resource;
        this.context = context;
        playlists = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Inflating only when convertView is null reuses recycled rows; a reused row keeps its
        // tvTitle, which is overwritten below.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutId, null);
        }
        // getItem reads from the list handed to the ArrayAdapter constructor.
        MyPlaylist playlist = getItem(position);
        TextView titleView = (TextView) view.findViewById(R.id.tvTitle);
        titleView.setText(playlist.getName());
        return view;
    }
}
