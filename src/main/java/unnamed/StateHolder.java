package unnamed;

public final class StateHolder {
    /**
     * Public and mutable; null until a caller assigns it.
     */
    public ThemeSettings state;
}
