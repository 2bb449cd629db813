/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.annotation;

/**
 * Marks a class whose instances Torch stores.
 */
public @interface Entity {

    enum MigrationType {
        MIGRATE
    }
}
