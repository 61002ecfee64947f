/*
 * Shows the about screen: a WebView filled from an inline HTML string, with AboutUsWebClient as
 * its client, and three link views whose click listeners each receive this activity.
 */
package dravofen.com.online.mp3player;

import android.os.Bundle;
import android.webkit.WebView;

import com.sekhontech.ituneon.R;

public class ActivityAboutUs extends ThemedDownloadActivity {

    String firstLink = "http://www.app.example/";
    String secondLink = "http://www.facebook.example/app";
    String thirdLink = "http://www.twitter.example/app";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        WebView webView = findViewById(R.id.webView);
        // The client is set before loadData, so it is already in place for the first page load.
        webView.setWebViewClient(new AboutUsWebClient(this));
        webView.loadData("<h3>Online Music Player</h3><p>Listen to tracks, stations, albums and videos, keep your own playlists and favourites and follow your artists.</p>", "text/html", "UTF-8");
        // Each of the three link ids must exist in activity_about_us, or findViewById returns null
        // and setOnClickListener throws.
        findViewById(R.id.firstLink).setOnClickListener(new AboutUsFirstLinkListener(this));
        findViewById(R.id.secondLink).setOnClickListener(new AboutUsSecondLinkListener(this));
        findViewById(R.id.thirdLink).setOnClickListener(new AboutUsThirdLinkListener(this));
    }
}
