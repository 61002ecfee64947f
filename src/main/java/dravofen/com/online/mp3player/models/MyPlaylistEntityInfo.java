/*
 * Describes the MyPlaylist entity to ObjectBox: its six columns, its cursor factory, how to read
 * an entity's ID, and its entity ID 2. ObjectBoxModelFactory.createBoxStoreBuilder registers the
 * singleton instance, so every property ID and name here must agree with the MyPlaylist part of
 * the model bytes built there.
 */
package dravofen.com.online.mp3player.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MyPlaylistEntityInfo implements EntityInfo<MyPlaylist> {

    public static final Class<MyPlaylist> entityClass = MyPlaylist.class;

    public static final CursorFactory<MyPlaylist> cursorFactory = new MyPlaylistCursor.Factory();

    static final MyPlaylistIdGetter idGetter = new MyPlaylistIdGetter();

    /**
     * The arguments are the position in allProperties, the model property ID, the Java type and
     * the name; id is ID 1 in the model and is marked as the ID property.
     */
    public static final Property idProperty = new Property(0, 1, long.class, "id", true, "id");

    public static final Property nameProperty = new Property(1, 2, String.class, "name");

    public static final Property totalTrackProperty = new Property(2, 3, int.class, "total_track");

    public static final Property thumbProperty = new Property(3, 4, String.class, "thumb");

    public static final Property checkedProperty = new Property(4, 5, Boolean.class, "checked");

    public static final Property selectedProperty = new Property(5, 6, Boolean.class, "selected");

    public static final Property[] allProperties = {idProperty, nameProperty, totalTrackProperty, thumbProperty, checkedProperty, selectedProperty};

    public static final Property primaryKey = idProperty;

    static final class MyPlaylistIdGetter implements IdGetter<MyPlaylist> {
        @Override
        public long getId(MyPlaylist object) {
            return object.id;
        }
    }

    /** Getter for the ID of an entity. */
    @Override
    public IdGetter<MyPlaylist> getIdGetter() {
        return idGetter;
    }

    /** Return all property of this entity. */
    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<MyPlaylist> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "MyPlaylist";
    }

    @Override
    public CursorFactory<MyPlaylist> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Matches myPlaylistEntityBuilder.id(2, ...) and lastEntityId(2, ...) in
     * ObjectBoxModelFactory.
     */
    @Override
    public int getEntityId() {
        return 2;
    }

    public static final MyPlaylistEntityInfo instance = new MyPlaylistEntityInfo();

}
