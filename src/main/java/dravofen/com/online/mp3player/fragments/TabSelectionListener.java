/*
 * Tab listener for the favourites pager. Only reselecting a tab does anything: it moves the pager
 * to that tab's position, while select and unselect are left empty.
 */
package dravofen.com.online.mp3player.fragments;

import android.support.design.widget.TabLayout;

class TabSelectionListener implements TabLayout.OnTabSelectedListener {

    final FavouritesFragment fragment;

    TabSelectionListener(FavouritesFragment favouritesFragment)
    {
        fragment = favouritesFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {
        // Tab positions match page indices because the pager adapter adds pages in tab order.
        fragment.viewPager.setCurrentItem(tab.getPosition());
    }
}
