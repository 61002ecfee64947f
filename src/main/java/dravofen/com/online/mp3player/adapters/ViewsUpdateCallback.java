package dravofen.com.online.mp3player.adapters;

import android.util.Log;

/**
 * Only logs the outcome of a view-count update, so neither success nor failure changes any view.
 */
class ViewsUpdateCallback implements g.d_2<Object> {
    final ViewsUpdateRunnable owner;

    ViewsUpdateCallback(ViewsUpdateRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void a(g.b_2<Object> call, g.u<Object> response) {
        Log.e("API_Update_views", "" + response);
    }

    @Override
    public void a(g.b_2<Object> call, Throwable t) {
        Log.e("API_Update_views", "" + t+call);
    }
}
