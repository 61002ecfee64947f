/*
 * Describes the Track entity to ObjectBox: twenty-one columns, the TrackCursor factory, an ID
 * getter reading Track.id, and entity ID 1. ObjectBoxModelFactory registers the singleton
 * instance, and each Property's ID, name and type must match the Track entity built there. The
 * order of allProperties must follow the ordinals 0 to 20 given as each Property's first argument.
 */
package dravofen.com.online.mp3player.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.ArrayList;

public final class TrackEntityInfo implements EntityInfo<Track> {

    public static final Class<Track> entityClass = Track.class;

    public static final CursorFactory<Track> cursorFactory = new TrackCursor.Factory();

    static final TrackIdGetter idGetter = new TrackIdGetter();

    /**
     * The arguments are ordinal, model property ID, Java type and name; ordinals follow
     * allProperties while IDs come from the model, so id has ordinal 0 but ID 30.
     */
    public static final Property idProperty = new Property(0, 30, long.class, "id", true, "id");

    public static final Property artistProperty = new Property(1, 25, String.class, "artist");

    /**
     * Track.ArtistConverter converts between the String stored in the artists column and the
     * ArrayList held on the entity.
     */
    public static final Property artistsProperty = new Property(2, 27, String.class, "artists", false, "artists", Track.ArtistConverter.class, ArrayList.class);

    public static final Property descriptionProperty = new Property(3, 18, String.class, "description");

    public static final Property remoteIdProperty = new Property(4, 2, String.class, "remoteId");

    public static final Property titleProperty = new Property(5, 3, String.class, "title");

    public static final Property pathProperty = new Property(6, 26, String.class, "path");

    public static final Property thumbProperty = new Property(7, 28, String.class, "thumb");

    public static final Property trackArtistIdProperty = new Property(8, 32, String.class, "track_artist_id");

    public static final Property artistNameProperty = new Property(9, 33, String.class, "artist_name");

    public static final Property viewsProperty = new Property(10, 34, String.class, "views");

    public static final Property favouriteCheckProperty = new Property(11, 35, String.class, "favourite_check");

    public static final Property realPathProperty = new Property(12, 17, String.class, "realPath");

    public static final Property playlistIdProperty = new Property(13, 8, long.class, "playlistId");

    public static final Property sizeProperty = new Property(14, 9, String.class, "size");

    public static final Property durationProperty = new Property(15, 10, String.class, "duration");

    public static final Property extensionProperty = new Property(16, 11, String.class, "extension");

    public static final Property albumIdProperty = new Property(17, 12, int.class, "albumId");

    /**
     * selected and checked use the boxed Boolean type, so they can hold null, while favoriest
     * below uses primitive boolean.
     */
    public static final Property selectedProperty = new Property(18, 14, Boolean.class, "selected");

    public static final Property checkedProperty = new Property(19, 15, Boolean.class, "checked");

    /**
     * The name favoriest matches the spelling in the model builder, so a rename has to change both
     * sides together.
     */
    public static final Property favoriteProperty = new Property(20, 16, boolean.class, "favoriest");

    public static final Property[] allProperties = {idProperty, artistProperty, artistsProperty, descriptionProperty, remoteIdProperty,
            titleProperty, pathProperty, thumbProperty, trackArtistIdProperty, artistNameProperty, viewsProperty,
            favouriteCheckProperty, realPathProperty, playlistIdProperty, sizeProperty, durationProperty, extensionProperty,
            albumIdProperty, selectedProperty, checkedProperty, favoriteProperty};

    public static final Property primaryKey = idProperty;

    /**
     * Reads the package-visible Track.id field directly rather than through a method.
     */
    static final class TrackIdGetter implements IdGetter<Track> {
        @Override
        public long getId(Track object) {
            return object.id;
        }
    }

    /** Getter for the ID of an entity. */
    @Override
    public IdGetter<Track> getIdGetter() {
        return idGetter;
    }

    /** Return all property of this entity. */
    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<Track> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Track";
    }

    @Override
    public CursorFactory<Track> getCursorFactory() {
        return cursorFactory;
    }

    /**
     * Matches trackEntityBuilder.id(1, ...) in ObjectBoxModelFactory; MyPlaylist uses 2.
     */
    @Override
    public int getEntityId() {
        return 1;
    }

    /**
     * Singleton passed to BoxStoreBuilder.entity in createBoxStoreBuilder.
     */
    public static final TrackEntityInfo instance = new TrackEntityInfo();

}
