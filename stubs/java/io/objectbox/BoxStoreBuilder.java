// Stands in for ObjectBox's BoxStoreBuilder: the store is built from the entities' EntityInfo, not from the model bytes.
package io.objectbox;

public class BoxStoreBuilder extends b_2 {

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }
}
