// Stands in for ObjectBox's EntityInfo under its obfuscated member names.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {

    IdGetter<T> a();

    Property[] b();

    Class<T> c();

    String d();

    CursorFactory<T> e();

    int f();
}
