package dravofen.com.online.mp3player.utilsfiles.popup;

import android.view.View;

public interface OnPopupClickListener {

    void onPopupViewCreated(String tag, View view);
}
