/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.annotation;

/**
 * Marks a field that is not stored.
 */
public @interface Ignore {
}
