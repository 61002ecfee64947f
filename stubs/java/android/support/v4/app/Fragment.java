// Stands in for the support library's Fragment over the framework's fragment.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {

    // Made-up name kept: the framework's getChildFragmentManager() is final and returns its own manager, not this support one.
    public final FragmentManager j() {
        return new FragmentManager(getChildFragmentManager());
    }
}
