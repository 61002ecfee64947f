/*
 * Hosts the home tabs: a ViewPager driven by HomePagerAdapter and linked to a TabLayout, with a
 * page transition chosen from the "swipe_tab_effects" preference on every onResume. applyQuery
 * passes a search query to the fragment on the visible tab, which it casts by position. The
 * attached activity must implement TrackSelectionListener, and forwardTracks and forwardTrack hand
 * picks on to it. StationsFragment reaches this fragment through getParentFragment.
 */
package dravofen.com.online.mp3player.fragments;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sekhontech.ituneon.R;

import java.util.ArrayList;

import dravofen.com.online.mp3player.adapters.HomePagerAdapter;
import dravofen.com.online.mp3player.models.Track;

public class TabsFragment extends BaseFragment {

    HomePagerAdapter adapter;
    String[] titles;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * The host activity, set in onAttach; it is null before attach, so forwardTracks and
     * forwardTrack must not be called earlier.
     */
    TrackSelectionListener listener;
    String query;

    public final static TabsFragment newInstance() {
        return new TabsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The preference is stored as a string and parsed: a missing value means 1, the depth
        // effect, and a non-numeric one throws NumberFormatException.
        int effect = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("swipe_tab_effects", "1"));
        // Values outside 0 to 9 match no case and leave the pager's current transformer in place.
        switch (effect) {
            case 0:
                viewPager.clearAnimation();
                break;
            case 1:
                viewPager.setPageTransformer(true, new DepthPageTransformer());
                break;
            case 2:
                viewPager.setPageTransformer(true, new c.a.a.a.f_2());
                break;
            case 3:
                viewPager.setPageTransformer(true, new c.a.a.a.c_2());
                break;
            case 4:
                viewPager.setPageTransformer(true, new c.a.a.a.e_2());
                break;
            case 5:
                viewPager.setPageTransformer(true, new c.a.a.a.g_2());
                break;
            case 6:
                viewPager.setPageTransformer(true, new c.a.a.a.h());
                break;
            case 7:
                viewPager.setPageTransformer(true, new c.a.a.a.d_2());
                break;
            case 8:
                viewPager.setPageTransformer(true, new c.a.a.a.b_2());
                break;
            case 9:
                viewPager.setPageTransformer(true, new c.a.a.a.b_2());
                break;


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        titles = getResources().getStringArray(R.array.tabs_title);
        View view = inflater.inflate(R.layout.fragment_library, container, false);

        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.adView);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        adapter = new HomePagerAdapter(j(), getActivity());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new FragmentPageListener(this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TrackSelectionListener, or this cast throws
        // ClassCastException at attach.
        listener = (TrackSelectionListener) context;
    }

    /**
     * Passes the list and the chosen index straight to the host activity.
     */
    public void forwardTracks(ArrayList<Track> tracks, int position) {
        listener.onTracksPicked(tracks, position);
    }

    public void forwardTrack(Track track) {
        listener.onTrackPicked(track);
    }

    @Override
    public void applyQuery(Bundle bundle) {

        // Only the query string is copied into a fresh bundle, so other keys of the incoming
        // bundle never reach the child fragment.
        query = bundle.getString("query");
        Bundle queryBundle = new Bundle();
        queryBundle.putString("query", query);
        // Each position is cast to the type expected there, so the pager's order must be tracks,
        // stations, genres, albums, artists, or a ClassCastException follows; positions above 4
        // are ignored.
        switch (viewPager.getCurrentItem()) {
            case 0:
                TracksFragment tracksFragment = (TracksFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                tracksFragment.applyQuery(queryBundle);
                break;
            case 1:
                StationsFragment stationsFragment = (StationsFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                stationsFragment.applyQuery(queryBundle);
                break;
            case 2:

                GenresFragment genresFragment = (GenresFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                genresFragment.applyQuery(queryBundle);
                break;
            case 3:

                AlbumListFragment albumsFragment = (AlbumListFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                albumsFragment.applyQuery(queryBundle);
                break;
            case 4:

                ArtistsFragment artistsFragment = (ArtistsFragment) viewPager.getAdapter().instantiateItem(viewPager, viewPager.getCurrentItem());
                artistsFragment.applyQuery(queryBundle);
                break;

            default:
                break;
        }

    }

    /**
     * Depth-style transition: pages within one page width of the centre shrink to no less than 85%
     * and fade to no less than half opacity, and pages further out are hidden.
     */
    public class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            int pageWidth = view.getWidth();
            int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]

                // Modify the default slide transition to shrink the page as well
                float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                // At position 0.1, scaleFactor is 0.9, both margins come to 5% of the height and
                // the width, and alpha comes to 0.5 + 0.05/0.15 × 0.5 ≈ 0.67.
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // The shift pulls the shrunken page back toward the centre; at position 0.1 it is
                // -0.05 × width + 0.025 × height.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between 0.85 and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(0.5f + (scaleFactor - 0.85f) / (1 - 0.85f) * (1 - 0.5f));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }

    /**
     * Implemented by the host activity: onTracksPicked gets a list with the index of the picked
     * item, and onTrackPicked gets a single track.
     */
    public interface TrackSelectionListener {
        void onTracksPicked(ArrayList<Track> tracks, int position);

        void onTrackPicked(Track track);
    }
}
