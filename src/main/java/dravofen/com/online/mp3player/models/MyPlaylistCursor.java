/*
 * ObjectBox cursor for MyPlaylist. The nested Factory builds one from a Box, and put hands out ids
 * to new playlists.
 */
package dravofen.com.online.mp3player.models;

import io.objectbox.Box;
import io.objectbox.Cursor;
import io.objectbox.internal.CursorFactory;

public final class MyPlaylistCursor extends Cursor<MyPlaylist> {

    MyPlaylistCursor(Box<MyPlaylist> box) {
        super(box);
    }

    @Override
    public long put(MyPlaylist entity) {
        // An id of 0 marks an unsaved playlist, which gets the cursor's next id. Either way put
        // returns the entity's id, and a non-zero id is kept as is.
        if (entity.id == 0) {
            entity.id = nextId();
        }
        return entity.id;
    }

    static final class Factory implements CursorFactory<MyPlaylist> {
        @Override
        public Cursor<MyPlaylist> createCursor(Box<MyPlaylist> box) {
            return new MyPlaylistCursor(box);
        }
    }
}
