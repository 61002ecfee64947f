// Stands in for the support library's ActionBar over the framework's action bar.
package android.support.v7.app;

/**
 * Wraps the framework bar; the library's class is abstract.
 */
public class ActionBar {

    final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    static ActionBar of(android.app.ActionBar bar) {
        return bar == null ? null : new ActionBar(bar);
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
