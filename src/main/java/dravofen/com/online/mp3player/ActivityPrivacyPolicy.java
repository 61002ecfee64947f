/*
 * Shows a privacy notice from an inline HTML string in a WebView built in code, which serves as
 * the whole content view with PrivacyPolicyWebClient as its client.
 */
package dravofen.com.online.mp3player;

import android.os.Bundle;
import android.webkit.WebView;

public class ActivityPrivacyPolicy extends ThemedDownloadActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new PrivacyPolicyWebClient(this));
        webView.loadData("<h3>Privacy Policy</h3><p>Your account, playlists, favourites, likes and follows are kept on our server only to run these features. They are not shared with anyone.</p>", "text/html", "UTF-8");
    }
}
