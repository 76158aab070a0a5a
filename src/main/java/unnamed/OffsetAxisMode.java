package unnamed;

/** An offset projection mode: 1 takes the x half of a packed offset, 2 the y half. */
public final class OffsetAxisMode {
    public int a;
}
