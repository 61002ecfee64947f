/*
 * Told when a popup closes, with its anchor and whether dismiss() closed it.
 */
package dravofen.com.online.mp3player.utilsfiles.popup;

import android.view.View;

public interface OnPopupDismissListener {

    void onPopupDismiss(View view, boolean forced);
}
