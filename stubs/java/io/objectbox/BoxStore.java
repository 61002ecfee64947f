// Stands in for ObjectBox's BoxStore: one Box per entity class, each kept in a file in the app's files directory.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxStore {

    final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(Context context, List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            boxes.put(info.getEntityClass(), new Box<>(info, new File(context.getFilesDir(), "objectbox-" + info.getEntityName() + ".json")));
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.get(entityClass);
    }
}
