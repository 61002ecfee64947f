// Stands in for ObjectBox's Property: the name of the entity field it stores.
package io.objectbox;

public class Property {

    public final String name;

    public Property(int ordinal, int id, Class<?> type, String name) {
        this.name = name;
    }

    public Property(int ordinal, int id, Class<?> type, String name, boolean isId, String dbName) {
        this(ordinal, id, type, name);
    }

    public Property(int ordinal, int id, Class<?> type, String name, boolean isId, String dbName, Class<?> converterClass, Class<?> customType) {
        this(ordinal, id, type, name);
    }
}
