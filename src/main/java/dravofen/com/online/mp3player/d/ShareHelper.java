/*
 * Static helpers that send share and view intents through the system chooser, and keep favourites
 * as Track entries in the ObjectBox store with favourite set to "1". Every favourite query goes
 * through findFavourite, a scan over all stored tracks.
 */
package dravofen.com.online.mp3player.d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.objectbox.BoxStore;

import dravofen.com.online.mp3player.models.Track;

// The app's share helper: the system share sheet, links, and the local favourites in the Track box.
public final class ShareHelper {

    public static void shareTrack(Context context, Track track) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        // The track's path is parsed as a URI and sent as the shared stream.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(track.getPath()));
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareApp(Activity activity) {
        shareText(activity, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
    }

    public static void openLink(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Returns the first stored track flagged "1" whose remote id equals id; a null id matches
     * nothing and gives null, and the cost grows with the size of the box.
     */
    private static Track findFavourite(BoxStore boxStore, String id) {
        for (Track track : boxStore.boxFor(Track.class).getAll()) {
            if ("1".equals(track.getFavourite()) && id != null && id.equals(track.getRemoteId()))
                return track;
        }
        return null;
    }

    public static boolean isFavourite(BoxStore boxStore, String id) {
        return findFavourite(boxStore, id) != null;
    }

    /**
     * Gives the flag in the same "1"/"0" string form that the favourite field stores.
     */
    public static String getFavouriteFlag(BoxStore boxStore, String id) {
        return isFavourite(boxStore, id) ? "1" : "0";
    }

    public static void addFavorite(BoxStore boxStore, Track track) {
        track.setFavourite("1");
        boxStore.boxFor(Track.class).put(track);
    }

    public static void removeFavorite(BoxStore boxStore, String id) {
        boxStore.boxFor(Track.class).remove(findFavourite(boxStore, id));
    }

    /**
     * Prefers the stored favourite's thumbnail, and falls back to the passed track's own when no
     * favourite matches.
     */
    public static String findThumbnail(BoxStore boxStore, Track track) {
        Track stored = findFavourite(boxStore, track.getRemoteId());
        return stored == null ? track.getThumbnail() : stored.getThumbnail();
    }
}
