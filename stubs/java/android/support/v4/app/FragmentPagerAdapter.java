// Stands in for the support library's FragmentPagerAdapter: each page is a fragment added to the pager.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {

    final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The tag uses position, where the support library uses getItemId(position); this stub
        // also commits each add at once.
        String tag = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = (Fragment) manager.manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getItem(position);
            manager.manager.beginTransaction().add(container.getId(), fragment, tag).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
