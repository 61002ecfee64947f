package dravofen.com.online.mp3player;

import android.util.Log;

/**
 * Callback for the views update request; both success and failure only log.
 */
class ViewsUpdateCallback implements g.d_2<Object> {
    final ViewsUpdateRunnable runnable;

    ViewsUpdateCallback(ViewsUpdateRunnable viewsUpdateRunnable) {
        this.runnable = viewsUpdateRunnable;
    }

    @Override
    public void a(g.b_2<Object> request,
                  g.u<Object> result) {
        Log.e("API_Update_views", result + "");

    }

    @Override
    public void a(g.b_2<Object> request, Throwable throwable) {
        Log.e("API_Update_views", throwable + "" + request);
    }
}
