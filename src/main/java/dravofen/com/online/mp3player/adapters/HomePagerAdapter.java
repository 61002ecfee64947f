/*
 * Supplies the five home tabs to a ViewPager. Positions 0 to 4 create the tracks, stations,
 * genres, album list and artists fragments, and each title comes from the tabs_title string array
 * at the same index. As a FragmentStatePagerAdapter it calls getItem only when a page's fragment
 * must be created, and each call builds a new instance.
 */
package dravofen.com.online.mp3player.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.sekhontech.ituneon.R;

import dravofen.com.online.mp3player.fragments.AlbumListFragment;
import dravofen.com.online.mp3player.fragments.StationsFragment;
import dravofen.com.online.mp3player.fragments.GenresFragment;
import dravofen.com.online.mp3player.fragments.ArtistsFragment;
import dravofen.com.online.mp3player.fragments.BaseFragment;
import dravofen.com.online.mp3player.fragments.TracksFragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Read once in the constructor; it needs at least five entries, one per position.
     */
    private String[] tabTitles;
    Context context;
    /**
     * Last fragment built by getItem, which is also what getItem returns.
     */
    private BaseFragment currentFragment;

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        tabTitles = this.context.getResources().getStringArray(R.array.tabs_title);
    }

    @Override
    public int getCount() {
        // Fixed page count; it must match the cases in getItem and the length of the title array.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                currentFragment = TracksFragment.newInstance();
                break;
            case 1:
                currentFragment = StationsFragment.newInstance();
                break;
            case 2:
                currentFragment = GenresFragment.newInstance();
                break;
            case 3:
                currentFragment = AlbumListFragment.newInstance();
                break;
            case 4:
                currentFragment = ArtistsFragment.newInstance();
                break;
            // A position outside 0 to 4 returns whichever fragment was built last, or null before
            // any.
            default:
                break;
        }
        return currentFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
