package dravofen.com.online.mp3player.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base for fragments that take a search query through applyQuery. The default does nothing.
 */
public class BaseFragment extends Fragment {

    public void applyQuery(Bundle bundle) {
        // subclasses apply the search query here
    }
}
