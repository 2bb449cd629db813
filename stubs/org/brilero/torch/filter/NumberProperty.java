/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.filter;

public interface NumberProperty<T extends Number> extends Property<T> {
}
