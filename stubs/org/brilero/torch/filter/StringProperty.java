/* Stand-in for the maker's Torch storage library, which no registry serves (see README). */
package org.brilero.torch.filter;

public interface StringProperty extends Property<String> {
}
