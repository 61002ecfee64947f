/*
 * ObjectBox cursor for Track, created by its nested Factory. put gives a Track whose id is 0 a new
 * id from nextId and returns that id.
 */
package dravofen.com.online.mp3player.models;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

public final class TrackCursor extends Cursor<Track> {

    TrackCursor(Box<Track> box) {
        super(box);
    }

    @Override
    public long put(Track entity) {
        // Putting an already stored track again keeps its id, so no second id is drawn.
        if (entity.id == 0) {
            entity.id = nextId();
        }
        return entity.id;
    }

    static final class Factory implements CursorFactory<Track> {
        @Override
        public Cursor<Track> createCursor(Box<Track> box) {
            return new TrackCursor(box);
        }
    }
}
