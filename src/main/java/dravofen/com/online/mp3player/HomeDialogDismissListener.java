/*
 * Closes the home-screen dialog given at construction when its button is clicked.
 */
package dravofen.com.online.mp3player;

import android.support.v7.app.AlertDialog;
import android.view.View;

class HomeDialogDismissListener implements View.OnClickListener {
    final ActivityHome activity_home;
    final AlertDialog dialog;

    HomeDialogDismissListener(ActivityHome activityHome, AlertDialog dialog) {
        this.activity_home = activityHome;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
