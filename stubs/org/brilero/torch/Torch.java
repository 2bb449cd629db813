/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.brilero.torch.filter.Property;

/**
 * Keeps entities in SQLite, in one table per registered description.
 */
public class Torch implements TorchFactory {

    private final SQLiteDatabase database;
    private final Map<Class<?>, EntityDescription<?>> descriptions = new HashMap<>();

    Torch(Context context, EntityDescription<?>... registered) {
        database = context.openOrCreateDatabase("torch.db", Context.MODE_PRIVATE, null);
        for (EntityDescription<?> description : registered) {
            descriptions.put(description.getEntityClass(), description);
            StringBuilder columns = new StringBuilder();
            for (Property<?> property : description.getProperties()) {
                columns.append(columns.length() == 0 ? "" : ", ").append(property.getColumnDefinition());
            }
            database.execSQL("CREATE TABLE IF NOT EXISTS " + description.getSafeName() + " (" + columns + ")");
        }
    }

    public Load load() {
        return new Load();
    }

    public Save save() {
        return new Save();
    }

    public Delete delete() {
        return new Delete();
    }

    @SuppressWarnings("unchecked")
    private <T> EntityDescription<T> describe(Class<T> type) {
        return (EntityDescription<T>) descriptions.get(type);
    }

    @SuppressWarnings("unchecked")
    private <T> EntityDescription<T> describe(T entity) {
        return describe((Class<T>) entity.getClass());
    }

    private static String[] idArgument(Object id) {
        return new String[]{String.valueOf(id)};
    }

    private static String idSelection(EntityDescription<?> description) {
        return description.getIdProperty().getColumnName() + " = ?";
    }

    public class Load {

        public <T> LoadType<T> type(Class<T> type) {
            return new LoadType<>(describe(type));
        }
    }

    public class LoadType<T> {

        private final EntityDescription<T> description;

        LoadType(EntityDescription<T> description) {
            this.description = description;
        }

        /**
         * The entity with this id, or null when none is stored.
         */
        public T id(long id) {
            List<T> found = query(idSelection(description), idArgument(id));
            return found.isEmpty() ? null : found.get(0);
        }

        public List<T> list() {
            return query(null, null);
        }

        private List<T> query(String selection, String[] arguments) {
            List<T> entities = new ArrayList<>();
            String order = description.getIdProperty().getColumnName();
            try (Cursor cursor = database.query(description.getSafeName(), null, selection, arguments, null, null, order)) {
                ReadableRawEntity rawEntity = new ReadableRawEntity(cursor);
                while (cursor.moveToNext()) {
                    T entity = description.createEmpty();
                    description.setFromRawEntity(Torch.this, rawEntity, entity, Collections.<Class<?>>emptySet());
                    entities.add(entity);
                }
            }
            return entities;
        }
    }

    public class Save {

        /**
         * Inserts an entity without id, giving it the new row's id, and updates one with an id.
         */
        public <T> void entity(T entity) {
            EntityDescription<T> description = describe(entity);
            WritableRawEntity rawEntity = new WritableRawEntity();
            description.toRawEntity(Torch.this, entity, rawEntity);
            Long id = description.getEntityId(entity);
            if (id == null) {
                description.setEntityId(entity, database.insertOrThrow(description.getSafeName(), null, rawEntity.values));
            } else {
                database.update(description.getSafeName(), rawEntity.values, idSelection(description), idArgument(id));
            }
        }
    }

    public class Delete {

        public <T> void entity(T entity) {
            EntityDescription<T> description = describe(entity);
            database.delete(description.getSafeName(), idSelection(description), idArgument(description.getEntityId(entity)));
        }
    }
}
