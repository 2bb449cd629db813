/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.impl.filter;

import org.brilero.torch.filter.StringProperty;

public class StringPropertyImpl implements StringProperty {

    private final String columnName;

    public StringPropertyImpl(String name, String columnName) {
        this.columnName = columnName;
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    @Override
    public String getColumnDefinition() {
        return columnName + " TEXT";
    }
}
