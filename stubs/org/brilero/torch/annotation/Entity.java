/* Stand-in for the maker's Torch storage library, which no registry serves (see README). */
package org.brilero.torch.annotation;

/**
 * Marks a class whose instances Torch stores.
 */
public @interface Entity {

    enum MigrationType {
        MIGRATE
    }
}
