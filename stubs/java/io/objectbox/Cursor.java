// Stands in for ObjectBox's Cursor: the entity's generated cursor gives a new entity the next id of its Box.
package io.objectbox;

public abstract class Cursor<T> {

    final Box<T> box;

    protected Cursor(Box<T> box) {
        this.box = box;
    }

    public abstract long put(T entity);

    protected long nextId() {
        return box.lastId + 1;
    }
}
