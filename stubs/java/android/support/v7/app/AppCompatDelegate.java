// Stands in for the support library's AppCompatDelegate: puts an activity's content and toolbar in its window.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class AppCompatDelegate {

    final Activity activity;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    public static AppCompatDelegate create(Activity activity, Object callback) {
        return new AppCompatDelegate(activity);
    }

    public ActionBar getSupportActionBar() {
        return ActionBar.of(activity.getActionBar());
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(activity);
    }

    public void setContentView(int layoutId) {
        activity.getWindow().setContentView(layoutId);
    }

    public void setContentView(View view) {
        activity.getWindow().setContentView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    public void invalidateOptionsMenu() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    public void installViewFactory() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onPostResume() {
    }

    /**
     * Empty, so the title never reaches the action bar as it does in the library;
     * installViewFactory and the lifecycle hooks are no-ops too, and create ignores its callback.
     */
    public void setTitle(CharSequence title) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
