package unnamed;

import java.util.AbstractList;

/**
 * Read-only list whose subclasses give getSize and get. The int constructor argument is ignored.
 */
public abstract class AbstractListBase extends AbstractList implements SourceList, ListBase {
    public AbstractListBase(int unused) {
    }

    @Override
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
