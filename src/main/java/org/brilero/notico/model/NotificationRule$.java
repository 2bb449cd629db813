/*
 * Describes how NotificationRule maps onto the Torch store. The four static properties pair each
 * field name with a column that has a "torch_" prefix. setFromRawEntity and toRawEntity copy the
 * fields to and from a raw entity using those same column names. The id accessors let the store
 * read and assign the key. The revision is 1, and migrate fails on every call.
 */
package org.brilero.notico.model;

import java.util.Set;

import org.brilero.torch.EntityDescription;
import org.brilero.torch.ReadableRawEntity;
import org.brilero.torch.TorchFactory;
import org.brilero.torch.WritableRawEntity;
import org.brilero.torch.annotation.Entity;
import org.brilero.torch.annotation.Id;
import org.brilero.torch.filter.NumberProperty;
import org.brilero.torch.filter.Property;
import org.brilero.torch.filter.StringProperty;
import org.brilero.torch.impl.filter.NumberPropertyImpl;
import org.brilero.torch.impl.filter.StringPropertyImpl;
import org.brilero.torch.util.MigrationAssistant;
import org.brilero.torch.util.MigrationException;

public class NotificationRule$ implements EntityDescription<NotificationRule> {

    /**
     * Carries an Id feature, and getIdProperty returns this property, so it is the key the store
     * uses for this entity.
     */
    public final static NumberProperty<Long> id = new NumberPropertyImpl<>(Long.class, "id", "torch_id")
            .feature(new Id.IdFeature(true));
    public final static NumberProperty<Integer> color = new NumberPropertyImpl<>(Integer.class, "color", "torch_color");
    public final static StringProperty pattern = new StringPropertyImpl("pattern", "torch_pattern");
    public final static NumberProperty<Long> time = new NumberPropertyImpl<>(Long.class, "time", "torch_time");

    /**
     * The order is id, color, pattern, time. getProperties returns this same array object, so all
     * callers share it.
     */
    private final static Property<?>[] properties = new Property<?>[] {id, color, pattern, time};

    private NotificationRule$() {
    }

    @Override
    public Property<?>[] getProperties() {
        return properties;
    }

    @Override
    public void setFromRawEntity(TorchFactory torchFactory, ReadableRawEntity rawEntity, NotificationRule entity, Set<Class<?>> loadGroups) {
        // These column names must match the ones given to the properties above and used in
        // toRawEntity. color and time are primitive fields, so a null in torch_color or torch_time
        // would unbox to a NullPointerException.
        entity.id = rawEntity.getLong("torch_id");
        entity.color = rawEntity.getInteger("torch_color");
        entity.pattern = rawEntity.getString("torch_pattern");
        entity.time = rawEntity.getLong("torch_time");
    }

    @Override
    public void toRawEntity(TorchFactory torchFactory, NotificationRule entity, WritableRawEntity rawEntity) {
        rawEntity.put("torch_id", entity.id);
        rawEntity.put("torch_color", entity.color);
        rawEntity.put("torch_pattern", entity.pattern);
        rawEntity.put("torch_time", entity.time);
    }

    @Override
    public void migrate(MigrationAssistant<NotificationRule> assistant, long from, long to) {
        // Fails for every pair of from and to, so no revision change of this entity is carried
        // out. The message names both numbers, for example from 1 to 2.
        throw new MigrationException("Unable to migrate entity! Could not find migration path from '" + from + "' to '" + to + "'!");
    }

    @Override
    public NumberProperty<Long> getIdProperty() {
        return id;
    }

    @Override
    public String getSafeName() {
        // The package and class name, with dots turned into underscores.
        return "org_brilero_notico_model_NotificationRule";
    }

    @Override
    public long getRevision() {
        return 1;
    }

    @Override
    public Entity.MigrationType getMigrationType() {
        return Entity.MigrationType.MIGRATE;
    }

    @Override
    public Long getEntityId(NotificationRule entity) {
        return entity.id;
    }

    @Override
    public void setEntityId(NotificationRule entity, Long id) {
        entity.id = id;
    }

    @Override
    public Class<NotificationRule> getEntityClass() {
        return NotificationRule.class;
    }

    @Override
    public NotificationRule createEmpty() {
        return new NotificationRule();
    }

    /**
     * The constructor is private, so this is the only way to get an instance, and each call makes
     * a new one.
     */
    public static NotificationRule$ create() {
        return new NotificationRule$();
    }

}
