// Stands in for ObjectBox's ModelBuilder: the stand-in store reads its model from the EntityInfo classes, so the bytes are empty.
package io.objectbox;

public class ModelBuilder {

    public void lastEntityId(int id, long uid) {
    }

    public void lastIndexId(int id, long uid) {
    }

    public void lastRelationId(int id, long uid) {
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder();
    }

    public byte[] build() {
        return new byte[0];
    }

    public static class EntityBuilder {

        public void id(int id, long uid) {
        }

        public void lastPropertyId(int id, long uid) {
        }

        public void flags(int flags) {
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public void entityDone() {
        }
    }

    public static class PropertyBuilder {

        public void id(int id, long uid) {
        }

        public void flags(int flags) {
        }
    }
}
