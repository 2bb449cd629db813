/* Stand-in for the maker's Torch storage library, which no registry serves (see README). */
package org.brilero.torch.filter;

public interface Property<T> {

    String getColumnName();

    /**
     * The column as CREATE TABLE declares it.
     */
    String getColumnDefinition();
}
