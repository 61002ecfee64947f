// Stands in for ObjectBox's EntityInfo: what the store needs to know of one entity class.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {

    IdGetter<T> getIdGetter();

    Property[] getAllProperties();

    Class<T> getEntityClass();

    String getEntityName();

    CursorFactory<T> getCursorFactory();

    int getEntityId();
}
