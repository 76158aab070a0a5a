package unnamed;

/**
 * Where a control center row's icons stand: the current slot layout and the layout direction.
 */
public interface IconAnchor {
    SlotLayout snapshot();

    boolean isRtl();
}
