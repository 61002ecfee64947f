package dravofen.com.online.mp3player.models;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson type token for a list of artists, used by the artist converter. */
class ArtistListTypeToken extends TypeToken<ArrayList<Artist>> {
    /**
     * Subclassing keeps ArrayList<Artist> through erasure, so Gson can read the full type.
     */
    final Track.ArtistConverter converter;

    ArtistListTypeToken(Track.ArtistConverter converter) {
        this.converter = converter;
    }
}
