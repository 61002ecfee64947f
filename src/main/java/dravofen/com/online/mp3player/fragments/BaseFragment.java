package dravofen.com.online.mp3player.fragments;

import android.os.Bundle;

/**
 * Base for fragments that take a search query through applyQuery. The default does nothing.
 */
public class BaseFragment extends android.support.v4.app.k {

    public void applyQuery(Bundle bundle) {
        // subclasses apply the search query here
    }
}
