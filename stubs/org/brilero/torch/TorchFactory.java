/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch;

/**
 * The store that descriptions are handed while they read or write an entity.
 */
public interface TorchFactory {
}
