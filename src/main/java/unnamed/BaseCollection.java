package unnamed;

import java.util.AbstractCollection;

/**
 * Read-only collection; toString marks itself as "(this Collection)" where it holds itself.
 */
public abstract class BaseCollection extends AbstractCollection {
}
