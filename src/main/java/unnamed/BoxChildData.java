package unnamed;

/** Parent data of a box child: its own alignment (lookup) and whether it matches the box size. */
public final class BoxChildData {
    public Alignment lookup;
    public boolean matchParentSize;
}
