/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.filter;

public interface Property<T> {

    String getColumnName();

    /**
     * The column as CREATE TABLE declares it.
     */
    String getColumnDefinition();
}
