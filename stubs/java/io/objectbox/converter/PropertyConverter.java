// Stands in for ObjectBox's PropertyConverter: maps an entity property to the value stored for it.
package io.objectbox.converter;

public interface PropertyConverter<P, D> {

    P convertToEntityProperty(D databaseValue);

    D convertToDatabaseValue(P entityProperty);
}
