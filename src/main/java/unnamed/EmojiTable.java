package unnamed;

/**
 * The emoji trie of a metadata font. The first code point of an emoji indexes highTable (from
 * U+1F300) or symbolTable (from U+2600), or is found in the sorted extraCodePoints with its node
 * in extraIndices. nodes holds each node (low 16 bits its child count, bits 16-31 its record
 * index plus one, bit 32 a default emoji presentation) followed by its children (key code point
 * in the high 32 bits, node index in the low 32). records holds the emoji.
 */
public final class EmojiTable {
    public int[] highTable;
    public int[] symbolTable;
    public int[] extraCodePoints;
    public int[] extraIndices;
    public long[] nodes;
    public SpanRecord[] records;
    /** The metadata version editors are told. */
    public int version;

    /**
     * Whether an emoji can start with the code point: keycap bases, the copyright and registered
     * signs and everything from U+2000 up.
     */
    public static boolean mayStartEmoji(int codePoint) {
        return codePoint >= 0x2000 || codePoint == '#' || codePoint == '*' || codePoint >= '0' && codePoint <= '9'
                || codePoint == 0xA9 || codePoint == 0xAE;
    }

    public final SpanRecord recordAt(int index) {
        return records[index];
    }

    /**
     * Builds the table from a font's metadata: the root's field 1 is the version, field 2 the
     * items; an item's field 2 is its default emoji presentation and field 7 its code points.
     */
    public static EmojiTable from(MetadataList list) {
        java.nio.ByteBuffer buffer = list.buffer;
        EmojiTable table = new EmojiTable();
        int versionField = field(buffer, list.vtableStart, list.vtableSize, 4);
        table.version = versionField != 0 ? buffer.getInt(list.position + versionField) : 0;
        int itemsField = field(buffer, list.vtableStart, list.vtableSize, 6);
        int items = itemsField != 0 ? indirect(buffer, list.position + itemsField) + 4 : 0;
        int count = items != 0 ? buffer.getInt(items - 4) : 0;
        table.records = new SpanRecord[count];
        java.util.ArrayList<long[]> trie = new java.util.ArrayList<>();
        java.util.ArrayList<java.util.TreeMap<Integer, Integer>> children = new java.util.ArrayList<>();
        trie.add(new long[1]);
        children.add(new java.util.TreeMap<>());
        for (int index = 0; index < count; index++) {
            int item = indirect(buffer, items + index * 4);
            EmojiMetadata metadata = new EmojiMetadata(buffer, item);
            table.records[index] = new SpanRecord(metadata);
            int presentation = metadata.offset(6);
            int points = metadata.offset(16);
            if (points == 0) continue;
            int vector = indirect(buffer, item + points) + 4;
            int length = buffer.getInt(vector - 4);
            int node = 0;
            for (int k = 0; k < length; k++) {
                int codePoint = buffer.getInt(vector + k * 4);
                Integer next = children.get(node).get(codePoint);
                if (next == null) {
                    next = trie.size();
                    trie.add(new long[1]);
                    children.add(new java.util.TreeMap<>());
                    children.get(node).put(codePoint, next);
                }
                node = next;
            }
            long flags = (long) (index + 1) << 16;
            if (presentation != 0 && buffer.get(item + presentation) != 0) flags |= 1L << 32;
            trie.get(node)[0] |= flags;
        }
        // Each node takes one slot for itself and one per child, children right after it.
        int[] position = new int[trie.size()];
        int size = 0;
        for (int node = 1; node < trie.size(); node++) {
            position[node] = size;
            size += 1 + children.get(node).size();
        }
        table.nodes = new long[size];
        for (int node = 1; node < trie.size(); node++) {
            int at = position[node];
            table.nodes[at] = trie.get(node)[0] | children.get(node).size();
            for (java.util.Map.Entry<Integer, Integer> child : children.get(node).entrySet()) {
                table.nodes[++at] = (long) child.getKey() << 32 | position[child.getValue()] & 0xffffffffL;
            }
        }
        table.highTable = new int[0x800];
        table.symbolTable = new int[0x200];
        java.util.Arrays.fill(table.highTable, -1);
        java.util.Arrays.fill(table.symbolTable, -1);
        java.util.TreeMap<Integer, Integer> extra = new java.util.TreeMap<>();
        for (java.util.Map.Entry<Integer, Integer> root : children.get(0).entrySet()) {
            int codePoint = root.getKey();
            int node = position[root.getValue()];
            if (codePoint >= 0x1F300 && codePoint - 0x1F300 < table.highTable.length) {
                table.highTable[codePoint - 0x1F300] = node;
            } else if (codePoint >= 0x2600 && codePoint - 0x2600 < table.symbolTable.length) {
                table.symbolTable[codePoint - 0x2600] = node;
            } else {
                extra.put(codePoint, node);
            }
        }
        table.extraCodePoints = new int[extra.size()];
        table.extraIndices = new int[extra.size()];
        int k = 0;
        for (java.util.Map.Entry<Integer, Integer> root : extra.entrySet()) {
            table.extraCodePoints[k] = root.getKey();
            table.extraIndices[k++] = root.getValue();
        }
        return table;
    }

    private static int field(java.nio.ByteBuffer buffer, int vtableStart, int vtableSize, int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }

    /** Follows the offset stored at position: a table, or a vector's length before its elements. */
    private static int indirect(java.nio.ByteBuffer buffer, int position) {
        return position + buffer.getInt(position);
    }
}
