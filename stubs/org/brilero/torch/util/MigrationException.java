/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.util;

public class MigrationException extends RuntimeException {

    public MigrationException(String message) {
        super(message);
    }
}
