package unnamed;

/** Metadata of an empty scatter map: one group of empty slots and its sentinel. */
public final class ScatterMapConstants {
    public static final long[] EMPTY_GROUP = {0x80808080808080ffL, -1L};
}
