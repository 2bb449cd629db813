/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch;

import java.util.Set;

import org.brilero.torch.annotation.Entity;
import org.brilero.torch.filter.NumberProperty;
import org.brilero.torch.filter.Property;
import org.brilero.torch.util.MigrationAssistant;

/**
 * How an entity class maps to its table: one column for each property.
 */
public interface EntityDescription<ENTITY> {

    Property<?>[] getProperties();

    void setFromRawEntity(TorchFactory torchFactory, ReadableRawEntity rawEntity, ENTITY entity, Set<Class<?>> loadGroups);

    void toRawEntity(TorchFactory torchFactory, ENTITY entity, WritableRawEntity rawEntity);

    void migrate(MigrationAssistant<ENTITY> assistant, long from, long to);

    NumberProperty<Long> getIdProperty();

    String getSafeName();

    long getRevision();

    Entity.MigrationType getMigrationType();

    Long getEntityId(ENTITY entity);

    void setEntityId(ENTITY entity, Long id);

    Class<ENTITY> getEntityClass();

    ENTITY createEmpty();
}
