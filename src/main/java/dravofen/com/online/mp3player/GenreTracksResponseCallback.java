/*
 * Handles the genre detail response. It pulls tracks, stations, albums and videos out of it into
 * the activity. For each list, it either shows that list's empty text and hides the list, or
 * builds a new adapter and shows the list. Only the track and station adapters get click
 * listeners. A NullPointerException anywhere in this path is logged and stops the remaining
 * updates, and a failed request is only logged, so in both cases the views not yet updated keep
 * their prior state.
 */
package dravofen.com.online.mp3player;

import android.util.Log;
import android.view.View;

import com.sekhontech.ituneon.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import dravofen.com.online.mp3player.adapters.AlbumAdapter;
import dravofen.com.online.mp3player.adapters.TrackAdapter;
import dravofen.com.online.mp3player.adapters.StationAdapter;
import dravofen.com.online.mp3player.adapters.VideoAdapter;
import dravofen.com.online.mp3player.models.GenreDetail;

class GenreTracksResponseCallback implements Callback<GenreDetail>
{
    //region Fields
    final GenreDetailsLoadRunnable owner;
    //endregion

    GenreTracksResponseCallback(GenreDetailsLoadRunnable owner)
    {
        this.owner = owner;
    }

    //region Overridden Callback Methods
    @Override
    public void onResponse(Call<GenreDetail> request, Response<GenreDetail> result)
    {
        Log.e("API_GENREDETAILS_TRACKS", "" + result);

        try
        {
            // The returned value is discarded. A null before getTracks throws here, before any list
            // is replaced.
            result.body().getTracks();
            // The four lists are replaced in this order. If an extract throws, the lists already
            // replaced stay replaced, and the later lists and all views keep their old values.
            owner.activity.genreTracks = owner.activity.extractTracks(result);
            owner.activity.stations = owner.activity.extractStations(result);
            owner.activity.albums = owner.activity.extractAlbums(result);
            owner.activity.videos = owner.activity.extractAlbumVideos(result);
            // Each list is handled on its own, and a non-empty list always gets a new adapter
            // rather than an update to the old one.
            if(owner.activity.genreTracks.isEmpty())
            {
                owner.activity.noTrackText.setVisibility(View.VISIBLE);
                owner.activity.tracks_recycler_view.setVisibility(View.GONE);
            }
            else
            {
                owner.activity.noTrackText.setVisibility(View.GONE);
                owner.activity.tracks_recycler_view.setVisibility(View.VISIBLE);
                owner.activity.tracksAdapter = new TrackAdapter(owner.activity,
                        owner.activity.genreTracks, R.layout.row_track_below_genre, 0);
                owner.activity.tracks_recycler_view.setAdapter(owner.activity.tracksAdapter);
                // Track rows use GenreTrackSelectListener. Station rows below use
                // GenreStationClickListener, which indexes stations.
                owner.activity.tracksAdapter
                        .setItemClickListener(new GenreTrackSelectListener(owner.activity));
            }
            if(owner.activity.stations.isEmpty())
            {
                owner.activity.noStationText.setVisibility(View.VISIBLE);
                owner.activity.stations_recycler_view.setVisibility(View.GONE);
            }
            else
            {
                owner.activity.noStationText.setVisibility(View.GONE);
                owner.activity.stations_recycler_view.setVisibility(View.VISIBLE);
                owner.activity.stationAdapter = new StationAdapter(owner.activity,
                        owner.activity.stations, R.layout.row_track_below_genre);
                owner.activity.stations_recycler_view.setAdapter(owner.activity.stationAdapter);
                owner.activity.stationAdapter
                        .setListener(new GenreStationClickListener(owner.activity));
            }
            if(owner.activity.albums.isEmpty())
            {
                owner.activity.noAlbumText.setVisibility(View.VISIBLE);
                owner.activity.albums_recycler_view.setVisibility(View.GONE);
                // Empty albums and videos also turn off clicking on their list. A later non-empty
                // response turns it back on.
                owner.activity.albums_recycler_view.setClickable(false);
                Log.e("EMPTY", "EMPTY ALBUM");
            }
            else
            {
                owner.activity.albums_recycler_view.setClickable(true);
                owner.activity.noAlbumText.setVisibility(View.GONE);
                owner.activity.albums_recycler_view.setVisibility(View.VISIBLE);
                owner.activity.albumAdapter = new AlbumAdapter(owner.activity,
                        owner.activity.albums, R.layout.row_track_below_genre);
                owner.activity.albums_recycler_view.setAdapter(owner.activity.albumAdapter);
            }
            if(owner.activity.videos.isEmpty())
            {
                owner.activity.noVideosText.setVisibility(View.VISIBLE);
                owner.activity.videos_recycler_view.setVisibility(View.GONE);
                owner.activity.videos_recycler_view.setClickable(false);
                Log.e("EMPTY", "EMPTY ALBUM");
            }
            else
            {
                owner.activity.videos_recycler_view.setClickable(true);
                owner.activity.noVideosText.setVisibility(View.GONE);
                owner.activity.videos_recycler_view.setVisibility(View.VISIBLE);
                // Videos use their own row layout, unlike the other three lists.
                owner.activity.videoAdapter = new VideoAdapter(owner.activity,
                        owner.activity.videos, R.layout.item_videos_layout);
                owner.activity.videos_recycler_view.setAdapter(owner.activity.videoAdapter);
            }
        }
        catch(NullPointerException e)
        {
            // Only NullPointerException is caught here; any other exception thrown in this path is
            // not handled by this method.
            Log.e("Null", "" + e);
        }
    }

    @Override
    public void onFailure(Call<GenreDetail> request, Throwable error)
    {
        // On failure nothing on screen changes.
        Log.e("API_GENREDETAILS_TRACKS", "" + error);
    }
    //endregion
}
