/*
 * Called with the popup's tag just before its window opens and just after.
 */
package dravofen.com.online.mp3player.utilsfiles.popup;

public interface OnPopupShowListener {

    void onPopupPreShow(String tag);

    void onPopupShow(String tag);
}
