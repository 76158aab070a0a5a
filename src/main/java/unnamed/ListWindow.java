/*
 * Read-only window over indices [startIndex, startIndex + windowSize) of a SourceList. Reads go
 * straight to the source with the offset added. subList builds a new window over the same source
 * rather than a window over this window.
 */
package unnamed;

import java.util.List;

public final class ListWindow extends AbstractListBase {
    public final SourceList source;
    public final int startIndex;
    public final int windowSize;

    public ListWindow(SourceList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.startIndex = fromIndex;
        // The range is checked against the source size before windowSize is derived from it.
        LayoutUtilsKt.checkRange(fromIndex, toIndex, source.getSize());
        this.windowSize = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return windowSize;
    }

    @Override
    public final Object get(int index) {
        LayoutUtilsKt.checkIndex(index, windowSize);
        // The index is checked against the window, then shifted: in a window starting at 3, index
        // 2 reads source index 5.
        return source.get(startIndex + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        LayoutUtilsKt.checkRange(fromIndex, toIndex, windowSize);
        // Offsets are added to startIndex: subList(1, 3) of a window starting at 3 covers source
        // indices 4 and 5.
        return new ListWindow(source, startIndex + fromIndex, startIndex + toIndex);
    }
}
