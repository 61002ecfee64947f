/*
 * Builds the ObjectBox store setup for the two persisted entities, MyPlaylist and Track.
 * buildModelBytes describes each entity and property with a local ID and a 64-bit UID, then
 * serializes the model. createBoxStoreBuilder hands those bytes to a BoxStoreBuilder and registers
 * the matching EntityInfo singletons. The IDs and property names here must agree with the Property
 * definitions and getEntityId values in MyPlaylistEntityInfo and TrackEntityInfo, or the stored
 * schema and the Java mapping would disagree.
 */
package dravofen.com.online.mp3player.models;

public class ObjectBoxModelFactory {
    /**
     * Returns the builder without building the store; MyPlaylist and Track are both registered on
     * it.
     */
    public static io.objectbox.BoxStoreBuilder createBoxStoreBuilder() {
        io.objectbox.BoxStoreBuilder boxStoreBuilder = new io.objectbox.BoxStoreBuilder(buildModelBytes());
        boxStoreBuilder.entity(dravofen.com.online.mp3player.models.MyPlaylistEntityInfo.instance);
        boxStoreBuilder.entity(dravofen.com.online.mp3player.models.TrackEntityInfo.instance);
        return boxStoreBuilder;
    }

    private static byte[] buildModelBytes() {
        io.objectbox.ModelBuilder modelBuilder = new io.objectbox.ModelBuilder();
        // Records the highest entity ID in use, 2, with MyPlaylist's UID; no indexes or relations
        // are declared, so their last IDs are zero.
        modelBuilder.lastEntityId(2, 4723402030834200852L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        io.objectbox.ModelBuilder.EntityBuilder myPlaylistEntityBuilder = modelBuilder.entity("MyPlaylist");
        myPlaylistEntityBuilder.id(2, 4723402030834200852L);
        // The highest MyPlaylist property ID, 6, is the one given to selected, with the same UID.
        myPlaylistEntityBuilder.lastPropertyId(6, 7322000894469322274L);
        myPlaylistEntityBuilder.flags(1);
        // The first argument is the column name and the second a type code; each type code must
        // fit the Java type of the matching Property in MyPlaylistEntityInfo, for example id here
        // and long.class there.
        io.objectbox.ModelBuilder.PropertyBuilder myPlaylistIdPropertyBuilder = myPlaylistEntityBuilder.property("id", 6);
        myPlaylistIdPropertyBuilder.id(1, 7313593001090896804L);
        myPlaylistIdPropertyBuilder.flags(133);
        io.objectbox.ModelBuilder.PropertyBuilder nameBuilder = myPlaylistEntityBuilder.property("name", 9);
        nameBuilder.id(2, 5691970320728447814L);
        io.objectbox.ModelBuilder.PropertyBuilder totalTrackBuilder = myPlaylistEntityBuilder.property("total_track", 5);
        totalTrackBuilder.id(3, 4993966626318542792L);
        totalTrackBuilder.flags(4);
        io.objectbox.ModelBuilder.PropertyBuilder thumbBuilder = myPlaylistEntityBuilder.property("thumb", 9);
        thumbBuilder.id(4, 2958226531486858421L);
        io.objectbox.ModelBuilder.PropertyBuilder checkBuilder = myPlaylistEntityBuilder.property("checked", 1);
        checkBuilder.id(5, 1486631217454531012L);
        checkBuilder.flags(2);
        io.objectbox.ModelBuilder.PropertyBuilder selectedBuilder = myPlaylistEntityBuilder.property("selected", 1);
        selectedBuilder.id(6, 7322000894469322274L);
        selectedBuilder.flags(2);
        // Closes the MyPlaylist entity before the Track entity is started on the same
        // ModelBuilder.
        myPlaylistEntityBuilder.entityDone();

        io.objectbox.ModelBuilder.EntityBuilder trackEntityBuilder = modelBuilder.entity("Track");
        trackEntityBuilder.id(1, 5234920090596792496L);
        // Track property IDs run up to 35 with gaps, so lastPropertyId is the largest ID, 35,
        // carrying favourite_check's UID, and not a count of the 21 properties.
        trackEntityBuilder.lastPropertyId(35, 329595405105675142L);
        trackEntityBuilder.flags(1);
        io.objectbox.ModelBuilder.PropertyBuilder trackIdPropertyBuilder = trackEntityBuilder.property("id", 6);
        trackIdPropertyBuilder.id(30, 8165054182091483031L);
        trackIdPropertyBuilder.flags(133);
        io.objectbox.ModelBuilder.PropertyBuilder artistBuilder = trackEntityBuilder.property("artist", 9);
        artistBuilder.id(25, 6260833160961282880L);
        // Properties without flags are chained in one line; artists is a string column here
        // because TrackEntityInfo converts its ArrayList through Track.ArtistConverter.
        trackEntityBuilder.property("artists", 9).id(27, 6913448668396401340L);
        trackEntityBuilder.property("description", 9).id(18, 6468434646348641982L);
        trackEntityBuilder.property("remoteId", 9).id(2, 3814790144121804719L);
        trackEntityBuilder.property("title", 9).id(3, 6101491618694405944L);
        trackEntityBuilder.property("path", 9).id(26, 626679969924903256L);
        trackEntityBuilder.property("thumb", 9).id(28, 2469904285210994810L);
        trackEntityBuilder.property("track_artist_id", 9).id(32, 2801198469614816106L);
        trackEntityBuilder.property("artist_name", 9).id(33, 2328744666329689837L);
        trackEntityBuilder.property("views", 9).id(34, 1076695099339258202L);
        trackEntityBuilder.property("favourite_check", 9).id(35, 329595405105675142L);
        trackEntityBuilder.property("realPath", 9).id(17, 6988014340683098139L);
        io.objectbox.ModelBuilder.PropertyBuilder playlistIdPropertyBuilder = trackEntityBuilder.property("playlistId", 6);
        playlistIdPropertyBuilder.id(8, 2357080278248311988L);
        playlistIdPropertyBuilder.flags(4);
        trackEntityBuilder.property("size", 9).id(9, 459669547359859813L);
        trackEntityBuilder.property("duration", 9).id(10, 6640358954706307821L);
        trackEntityBuilder.property("extension", 9).id(11, 4869508712001559103L);
        io.objectbox.ModelBuilder.PropertyBuilder albumIdPropertyBuilder = trackEntityBuilder.property("albumId", 5);
        albumIdPropertyBuilder.id(12, 4684474580973199939L);
        albumIdPropertyBuilder.flags(4);
        io.objectbox.ModelBuilder.PropertyBuilder selectedPropertyBuilder = trackEntityBuilder.property("selected", 1);
        selectedPropertyBuilder.id(14, 5959898813371753968L);
        selectedPropertyBuilder.flags(2);
        io.objectbox.ModelBuilder.PropertyBuilder checkedPropertyBuilder = trackEntityBuilder.property("checked", 1);
        checkedPropertyBuilder.id(15, 1053568690071568406L);
        checkedPropertyBuilder.flags(2);
        // The stored name favoriest must stay spelled the same as in
        // TrackEntityInfo.favoriteProperty, since both sides refer to the column by this name.
        io.objectbox.ModelBuilder.PropertyBuilder favouritePropertyBuilder = trackEntityBuilder.property("favoriest", 1);
        favouritePropertyBuilder.id(16, 3089018204397931517L);
        favouritePropertyBuilder.flags(4);
        trackEntityBuilder.entityDone();

        // Serializes the model once both entities are closed; createBoxStoreBuilder calls this on
        // every run, so each builder gets a newly built byte array.
        return modelBuilder.build();
    }

}
