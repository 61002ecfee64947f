package dravofen.com.online.mp3player;

import android.view.View;

/**
 * Closes the dialog it was built with.
 */
class HomeDialogDismissListener implements View.OnClickListener {
    final ActivityHome activity_home;
    final android.support.v7.app.n dialog;

    HomeDialogDismissListener(ActivityHome activityHome, android.support.v7.app.n dialog) {
        this.activity_home = activityHome;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
