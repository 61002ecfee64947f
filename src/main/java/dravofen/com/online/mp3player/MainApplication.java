package dravofen.com.online.mp3player;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.sekhontech.ituneon.R;

import io.objectbox.BoxStore;
import dravofen.com.online.mp3player.d.ApiClient;
import dravofen.com.online.mp3player.models.ObjectBoxModelFactory;

public class MainApplication extends Application {

    /**
     * Set in onCreate. getInstance returns null before that.
     */
    private static MainApplication instance;
    private BoxStore boxStore;
    protected String cacheKey;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a.b.e.a_2.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        instance = this;
        // Computed once at start-up from the app name. Every HTTP data source factory built below
        // receives it.
        cacheKey = c.f.a.a.k.C.a(this, getResources().getString(R.string.app_name));
        // The store is built before the settings request starts, so it exists before any callback
        // can run.
        io.objectbox.b_2 builder = ObjectBoxModelFactory.createBoxStoreBuilder();
        builder.a(this);
        boxStore = builder.a();
        // Settings are requested last. AppStartCallback receives the result.
        ApiClient.createApi().getAdsSettings().enqueue(new AppStartCallback(this));
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public c.f.a.a.j.g_2.a_2 createDataSourceFactory(c.f.a.a.j.y<? super c.f.a.a.j.g_2> listener) {
        // Wraps a factory from createHttpDataSourceFactory, passing it the same listener.
        return new c.f.a.a.j.o(this, listener, createHttpDataSourceFactory(listener));
    }

    public c.f.a.a.j.t.b_2 createHttpDataSourceFactory(c.f.a.a.j.y<? super c.f.a.a.j.g_2> listener) {
        return new c.f.a.a.j.q(cacheKey, listener);
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public boolean isDebug() {
        // Always false.
        return false;
    }
}
