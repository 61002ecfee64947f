// Stands in for ObjectBox's BoxStoreBuilder: the store is built from the entities' EntityInfo, not from the model bytes.
package io.objectbox;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {

    final List<EntityInfo<?>> entities = new ArrayList<>();
    Context context;

    public BoxStoreBuilder(byte[] model) {
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public void androidContext(Context context) {
        this.context = context;
    }

    public BoxStore build() {
        return new BoxStore(context, entities);
    }
}
