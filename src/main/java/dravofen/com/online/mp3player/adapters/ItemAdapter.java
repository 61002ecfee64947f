/*
 * Adapts a list of Album objects to RecyclerView rows inflated from the layout id given to the
 * constructor. The holder looks up tvTitle, tvArtist and imgThumb by id. A missing view leaves its
 * field null, but an imgThumb that is not an ImageView fails the cast. The caller's list is used
 * as it is, so getItemCount follows it.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.models.Album;

/**
 * Binds only the title of each Album.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {


    private Context context;
    private ArrayList<Album> items;

    private int layoutId;
    private TabsFragment clickListener;

    public ItemAdapter(Context context, ArrayList<Album> items, int layoutId, TabsFragment clickListener) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        // i indexes the caller's list directly.
        Album album = items.get(i);
        itemViewHolder.title.setText(album.getTitle());
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView artist;
        ImageView thumb;

        ItemViewHolder(View itemView) {
            super(itemView);
            title = (TextView)itemView.findViewById(R.id.tvTitle);
            artist = (TextView)itemView.findViewById(R.id.tvArtist);
            thumb = (ImageView) itemView.findViewById(R.id.imgThumb);
        }
    }
}
