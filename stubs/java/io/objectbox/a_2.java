// Stands in for ObjectBox's Box under its obfuscated name.
package io.objectbox;

public abstract class a_2<T> {

    public abstract long put(T entity);

    public long a(T entity) {
        return put(entity);
    }
}
