// Stands in for the support library's AppCompatDelegate (obfuscated name): puts an activity's content and toolbar in its window.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class q {

    final Activity activity;

    q(Activity activity) {
        this.activity = activity;
    }

    public static q a(Activity activity, Object callback) {
        return new q(activity);
    }

    public ActionBar e() {
        return ActionBar.of(activity.getActionBar());
    }

    public void a(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    public MenuInflater d() {
        return new MenuInflater(activity);
    }

    public void c(int layoutId) {
        activity.getWindow().setContentView(layoutId);
    }

    public void a(View view) {
        activity.getWindow().setContentView(view);
    }

    public void b(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    public void a(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    public void g() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    public void f() {
    }

    public void a(Bundle savedInstanceState) {
    }

    public void b(Bundle savedInstanceState) {
    }

    public void i() {
    }

    public void a(CharSequence title) {
    }

    public void a(Configuration newConfig) {
    }

    public void k() {
    }

    public void h() {
    }
}
