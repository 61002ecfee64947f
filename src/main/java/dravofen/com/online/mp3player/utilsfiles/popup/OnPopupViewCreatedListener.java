/*
 * Receives each newly inflated popup view with its tag, before it is shown.
 */
package dravofen.com.online.mp3player.utilsfiles.popup;

import android.view.View;

public interface OnPopupViewCreatedListener {

    void onPopupViewCreated(String tag, View view);
}
