/*
 * Watches TabsFragment's ViewPager and acts only when a page is selected, resetting its query;
 * scroll and scroll-state events do nothing.
 */
package dravofen.com.online.mp3player.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

class FragmentPageListener implements ViewPager.OnPageChangeListener {
    final TabsFragment owner;

   FragmentPageListener(TabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Clears a pending search query and passes the emptied query on.
    @Override
    public void onPageSelected(int position) {

        // A null or already empty query sends nothing, so page changes with no search active never
        // reach applyQuery.
        if (owner.query != null && !owner.query.equalsIgnoreCase("")) {
            owner.query = "";
            Bundle bundle = new Bundle();
            bundle.putString("query", owner.query);
            owner.applyQuery(bundle);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
