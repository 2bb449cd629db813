/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.impl.filter;

import org.brilero.torch.annotation.Id;
import org.brilero.torch.filter.NumberProperty;

public class NumberPropertyImpl<T extends Number> implements NumberProperty<T> {

    private final String columnName;
    private String columnType;

    public NumberPropertyImpl(Class<T> type, String name, String columnName) {
        this.columnName = columnName;
        columnType = type == Float.class || type == Double.class ? "REAL" : "INTEGER";
    }

    /**
     * Makes this property the table's key.
     */
    public NumberPropertyImpl<T> feature(Id.IdFeature idFeature) {
        columnType += idFeature.autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY";
        return this;
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    @Override
    public String getColumnDefinition() {
        return columnName + " " + columnType;
    }
}
