/*
 * Keeps link navigation inside the About Us WebView: each requested URL is loaded into the same
 * view, and returning true stops the system from handling it.
 */
package dravofen.com.online.mp3player;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AboutUsWebClient extends WebViewClient {

    final ActivityAboutUs aboutUs;

    AboutUsWebClient(ActivityAboutUs activity) {
        this.aboutUs = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
