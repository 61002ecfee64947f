/*
 * Lists videos in a RecyclerView, filtered by title through VideoFilter, which swaps in a new
 * filteredVideos list. Binding picks a Fresco scale type by video type. Tapping a row opens the
 * YouTube player for "youtube" videos and the URL-based player for others. After starting the
 * player it reports a view to the server through ViewsUpdateRunnable. All positions index
 * filteredVideos.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import dravofen.com.online.mp3player.fragments.TabsFragment;
import dravofen.com.online.mp3player.models.VideoItem;
import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.utilsfiles.Video_Activity_Local_Videos;
import dravofen.com.online.mp3player.utilsfiles.Video_Activity_Youtube;
import retrofit2.Call;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> implements Filterable {


    private Context context;
    /**
     * videos is the full list the filter searches; filteredVideos is displayed and shares the same
     * object until a filter result replaces it.
     */
    ArrayList<VideoItem> videos,filteredVideos;
    private int layoutId;
    private TabsFragment playerHelper;
    private ApiService apiService;

    /**
     * Rebuilt on every bind and used only within it.
     */
    GenericDraweeHierarchy hierarchy;

    public VideoAdapter(Context context, ArrayList<VideoItem> videos,int layoutId) {
        this.context = context;
        this.videos = videos;
        this.filteredVideos = videos;
        this.layoutId = layoutId;
        this.playerHelper = playerHelper;
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);

    }



    @Override
    public int getItemCount() {
        return filteredVideos.size();
    }


    @Override
    public Filter getFilter() {
        return new VideoFilter(this);
    }




    public class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView titleText;
        TextView artistText;
        SimpleDraweeView mImageViewItem;


        public VideoViewHolder(final View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tvTitle);
            artistText = (TextView) view.findViewById(R.id.tvArtist);
            mImageViewItem = view.findViewById(R.id.imgThumb);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns -1 when the holder has no current position, for example
            // during a removal; such clicks are ignored.
            if (v == itemView && getAdapterPosition() != -1) {
                int position=getAdapterPosition();
                Intent intent;
                // A type of "youtube", ignoring case, opens the YouTube activity with the video id
                // and record id; any other type is treated as a playable URL.
                if (filteredVideos.get(position).getVideoType().equalsIgnoreCase("youtube"))
                {

                    intent=new Intent(context, Video_Activity_Youtube.class).
                            putExtra("VIDEO_PLAY_ID",filteredVideos.get(position).getVideoId())
                            .putExtra("ID_VIDEO",filteredVideos.get(position).getId());
                }
                else {

                    // The URL goes in as the intent data, along with the record id, an action
                    // string and empty extension and ad tag extras.
                    intent = new Intent(context, Video_Activity_Local_Videos.class);
                    intent.setData(Uri.parse(filteredVideos.get(position).getVideoUrl()))
                            .putExtra("ID_VIDEO",filteredVideos.get(position).getId())
                            .putExtra("extension", "")
                            .putExtra("ad_tag_uri", "").setAction("com.google.android.exoplayer.demo.action.VIEW");
                }
                context.startActivity(intent);
                // The view is reported using the record id after the player has been started.
                updateViews(filteredVideos.get(position).getId());
            }

        }
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        VideoItem video = filteredVideos.get(position);
        holder.titleText.setText(video.getVideoTitle());
        holder.artistText.setText(video.getVideoDescription());
        // YouTube thumbnails are stretched to fill with FIT_XY; all others use FOCUS_CROP.
        if (video.getVideoType().equalsIgnoreCase("youtube")) {

            hierarchy = GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
        }
        else {
            hierarchy=GenericDraweeHierarchyBuilder.newInstance(context.getResources()).setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP).build();
        }
        // The hierarchy is set before the URI so the chosen scale type applies to the image being
        // loaded.
        holder.mImageViewItem.setHierarchy(hierarchy);
        holder.mImageViewItem.setImageURI(video.getVideoThumbnail());
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        return new VideoViewHolder(view);
    }


    /**
     * Sends videoId with the type "video".
     */
    private void updateViews(String videoId){
        Log.d("UPDATEVIEW", "STATIONID>>>" + videoId);
        Call<Object> call = apiService.updateViews("true", videoId, "video");

        // The runnable only enqueues the call, and its reply is just logged by
        // ViewsUpdateCallback.
        new Thread(new ViewsUpdateRunnable(this, call)).run();
    }

}
