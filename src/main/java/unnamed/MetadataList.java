package unnamed;

import java.nio.ByteBuffer;

/**
 * The root table of a font's emoji metadata: a FlatBuffers table at position in buffer, whose
 * vtable starts at vtableStart and is vtableSize bytes long.
 */
public final class MetadataList {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
