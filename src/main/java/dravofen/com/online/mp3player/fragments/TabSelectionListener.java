package dravofen.com.online.mp3player.fragments;

class TabSelectionListener implements android.support.design.widget.TabLayout.c_2 {

    final FavouritesFragment fragment;

    TabSelectionListener(FavouritesFragment favouritesFragment)
    {
        fragment = favouritesFragment;
    }

    @Override
    public void a(android.support.design.widget.TabLayout.f_2 tab)
    {
    }

    @Override
    public void b(android.support.design.widget.TabLayout.f_2 tab)
    {
    }

    /**
     * Only this callback acts. It moves the pager to the page number taken from the tab, and pages
     * follow the order used in setupViewPager.
     */
    @Override
    public void c(android.support.design.widget.TabLayout.f_2 tab)
    {
        fragment.viewPager.setCurrentItem(tab.c());
    }
}
