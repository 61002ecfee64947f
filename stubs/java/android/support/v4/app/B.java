// Stands in for the support library's FragmentStatePagerAdapter under its obfuscated name.
package android.support.v4.app;

public abstract class B extends FragmentPagerAdapter {

    public B(FragmentManager manager) {
        super(manager);
    }
}
