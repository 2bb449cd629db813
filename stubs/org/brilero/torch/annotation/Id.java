/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.annotation;

/**
 * Marks the id field; its property carries an IdFeature.
 */
public @interface Id {

    final class IdFeature {

        public final boolean autoIncrement;

        public IdFeature(boolean autoIncrement) {
            this.autoIncrement = autoIncrement;
        }
    }
}
