// Stands in for ObjectBox's Box: the entities of one class by id, saved as JSON (the fields named by
// the entity's properties) after every change.
package io.objectbox;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class Box<T> {

    final EntityInfo<T> info;
    final File file;
    final Gson gson;
    final Cursor<T> cursor;
    TreeMap<Long, JsonElement> entities = new TreeMap<>();
    long lastId;

    Box(EntityInfo<T> info, File file) {
        this.info = info;
        this.file = file;
        final Class<T> entityClass = info.getEntityClass();
        final List<String> names = new ArrayList<>();
        for (Property property : info.getAllProperties()) {
            names.add(property.name);
        }
        // Gson writes the fields as they stand; the property converters that ObjectBox applies
        // when storing are never called here.
        gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                return field.getDeclaringClass().isAssignableFrom(entityClass) && !names.contains(field.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> type) {
                return false;
            }
        }).create();
        cursor = info.getCursorFactory().createCursor(this);
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                entities = gson.fromJson(reader, new TypeToken<TreeMap<Long, JsonElement>>() {}.getType());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if (!entities.isEmpty()) {
                lastId = entities.lastKey();
            }
        }
    }

    public synchronized long put(T entity) {
        long id = cursor.put(entity);
        lastId = Math.max(lastId, id);
        entities.put(id, gson.toJsonTree(entity));
        save();
        return id;
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (JsonElement json : entities.values()) {
            all.add(gson.fromJson(json, info.getEntityClass()));
        }
        return all;
    }

    public synchronized void remove(T entity) {
        entities.remove(info.getIdGetter().getId(entity));
        save();
    }

    void save() {
        try (Writer writer = new FileWriter(file)) {
            gson.toJson(entities, writer);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
