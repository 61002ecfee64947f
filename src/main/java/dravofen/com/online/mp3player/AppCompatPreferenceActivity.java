package dravofen.com.online.mp3player;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.q;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link android.preference.PreferenceActivity} which implements and proxies the necessary calls
 * to be used with AppCompat.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {

    /**
     * Created on first use and then reused, so every override below shares one instance.
     */
    private q delegate;

    private q getDelegate() {
        if (delegate == null) {
            delegate = q.a(this, null);
        }
        return delegate;
    }

    /**
     * Action bar handling goes through the delegate rather than PreferenceActivity.
     */
    public ActionBar getSupportActionBar() {
        return getDelegate().e();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().a(toolbar);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().d();
    }

    /**
     * All three setContentView forms and addContentView route to the delegate, so layout never
     * reaches PreferenceActivity's own content view.
     */
    @Override
    public void setContentView(int layoutResID) {
        getDelegate().c(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().a(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().b(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        getDelegate().a(view, params);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Each lifecycle hook calls super first and then the delegate.
        getDelegate().i();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().a(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        getDelegate().a(newConfig);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().k();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().h();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().b(savedInstanceState);
    }

    @Override
    public void invalidateOptionsMenu() {
        // Does not call super, so only the delegate handles menu invalidation.
        getDelegate().g();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These two delegate calls run before super.onCreate, and this order must be kept together
        // with the rest of the lifecycle forwarding.
        getDelegate().f();
        getDelegate().a(savedInstanceState);
        super.onCreate(savedInstanceState);
    }
}
