package unnamed;

/** A measured size, packed as float bits (width high, height low) in first. */
public final class Measured {
    public long first;
}
