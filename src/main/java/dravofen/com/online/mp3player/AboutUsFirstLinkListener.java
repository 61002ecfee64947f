/*
 * Opens the About Us activity's first link through ShareHelper on click. The link field is read at
 * click time, not when the listener is built.
 */
package dravofen.com.online.mp3player;

import android.view.View;

import dravofen.com.online.mp3player.d.ShareHelper;

class AboutUsFirstLinkListener implements View.OnClickListener {

    final ActivityAboutUs aboutUs;

    AboutUsFirstLinkListener(ActivityAboutUs activity) {
        this.aboutUs = activity;

    }

    @Override
    public void onClick(View v) {
        ShareHelper.openLink(aboutUs, aboutUs.firstLink);
    }
}
