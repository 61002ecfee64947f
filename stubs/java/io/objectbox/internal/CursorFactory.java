// Stands in for ObjectBox's CursorFactory: makes the entity's cursor for its Box.
package io.objectbox.internal;

import io.objectbox.Box;
import io.objectbox.Cursor;

public interface CursorFactory<T> {

    Cursor<T> createCursor(Box<T> box);
}
