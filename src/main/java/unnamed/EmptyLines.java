package unnamed;

/** Shared empty alignment-line map. */
public final class EmptyLines {
    public static final EmptyLinesMap EMPTY = EmptyLinesMap.INSTANCE;
}
