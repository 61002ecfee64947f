/*
 * Application class that prepares shared services when the process starts. attachBaseContext
 * installs multidex; onCreate then sets up Fresco, the static instance, the ExoPlayer user agent
 * and the ObjectBox store, and sends an asynchronous ads-settings request handled by
 * AppStartCallback. Other code reaches these through getInstance, getBoxStore and the two data
 * source factory methods.
 */
package dravofen.com.online.mp3player;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.sekhontech.ituneon.R;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import dravofen.com.online.mp3player.d.ApiClient;
import dravofen.com.online.mp3player.models.ObjectBoxModelFactory;

public class MainApplication extends Application {

    private static MainApplication instance;
    private BoxStore boxStore;
    protected String userAgent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        // instance is set only here, so getInstance returns null if it is called before the
        // application's onCreate.
        instance = this;
        userAgent = Util.getUserAgent(this, getResources().getString(R.string.app_name));
        BoxStoreBuilder builder = ObjectBoxModelFactory.createBoxStoreBuilder();
        builder.androidContext(this);
        boxStore = builder.build();
        ApiClient.createApi().getAdsSettings().enqueue(new AppStartCallback(this));
    }

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * DefaultDataSourceFactory handles local sources itself and uses the HTTP factory below for
     * network URIs. Both report transfers to the same listener.
     */
    public DataSource.Factory createDataSourceFactory(TransferListener<? super DataSource> listener) {
        return new DefaultDataSourceFactory(this, listener, createHttpDataSourceFactory(listener));
    }

    public HttpDataSource.Factory createHttpDataSourceFactory(TransferListener<? super DataSource> listener) {
        return new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public boolean isDebug() {
        return false;
    }
}
