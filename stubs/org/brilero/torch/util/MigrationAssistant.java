/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.util;

/**
 * Handed to a description that migrates its entities from one revision to another.
 */
public interface MigrationAssistant<ENTITY> {
}
