/*
 * Fills the genre grid when the request returns. The body's genres are stored on the owner, a
 * GenreAdapter with the grid row layout is set on its recycler view, and the loading indicator is
 * hidden. A missing body or a failed call only hides the indicator.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;
import android.view.View;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.adapters.GenreAdapter;
import dravofen.com.online.mp3player.models.Genres;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class GenreCallback implements Callback<Genres> {
    final GenresLoadTask loader;

    GenreCallback(GenresLoadTask genresLoadTask) {
        loader = genresLoadTask;
    }

    @Override
    public void onResponse(Call<Genres> call, Response<Genres> response) {
        Log.e("API_GENRE", "" + response);
        if (response.body() == null) {
            // Sending bodyless responses through onFailure means the indicator is hidden on that
            // path as well.
            onFailure(call, new HttpException(response));
            return;
        }
        loader.owner.genres = loader.owner.extractGenres(response);
        // A null genre list leaves the recycler view with whatever adapter it already had, and
        // only the indicator is hidden.
        if (loader.owner.genres != null) {
            loader.owner.genreAdapter = new GenreAdapter(loader.owner.hostActivity, loader.owner.genres, R.layout.row_genre_grid_item);
            loader.owner.recyclerView.setAdapter(loader.owner.genreAdapter);
        }
        // Skips hiding if the owner never found its loading indicator.
        if (loader.owner.loadingIndicator != null) {
            Log.e("HIDE", "HIDE");
            loader.owner.loadingIndicator.setVisibility(View.GONE);
            loader.owner.loadingIndicator.hide();

        }

    }

    @Override
    public void onFailure(Call<Genres> call, Throwable t) {
        if (loader.owner.loadingIndicator != null) {
            loader.owner.loadingIndicator.setVisibility(View.GONE);
            loader.owner.loadingIndicator.hide();

        }
    }
}
