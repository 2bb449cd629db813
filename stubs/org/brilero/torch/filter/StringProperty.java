/* Stand-in for the maker's Torch storage library (unserved; see README). */
package org.brilero.torch.filter;

public interface StringProperty extends Property<String> {
}
