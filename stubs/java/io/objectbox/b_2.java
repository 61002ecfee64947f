// Stands in for ObjectBox's BoxStoreBuilder under its obfuscated name: androidContext and build.
package io.objectbox;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    final List<EntityInfo<?>> entities = new ArrayList<>();
    Context context;

    public void a(Context context) {
        this.context = context;
    }

    public BoxStore a() {
        return new BoxStore(context, entities);
    }
}
