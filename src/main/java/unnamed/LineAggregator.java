package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Gathers the alignment lines of an owner's children. A line added again, e.g. once per coordinator
 * on the way out to the owner, is merged with the position it has by the line's own merger.
 */
public final class LineAggregator {
    public LineOwner owner;
    public final HashMap lines = new HashMap();

    public final Map linesOf(ChainNode node) {
        return node.alignmentLines();
    }

    public final int positionOf(ChainNode node, ContentHolder line) {
        return ((Number) node.alignmentLines().get(line)).intValue();
    }

    public final void addLine(ContentHolder line, int position, ChainNode node) {
        Object existing = lines.get(line);
        lines.put(line, existing == null ? Integer.valueOf(position) : line.content.invoke(existing, position));
    }
}
