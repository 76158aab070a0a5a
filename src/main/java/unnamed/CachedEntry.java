package unnamed;

/**
 * A remembered value that is saved in registry under key: saver turns it into a savable form,
 * inputs are the arguments it was made for, and observer gives registry the value to save.
 */
public final class CachedEntry {
    public SignalIconDrawer saver;
    public StateRegistry registry;
    public String key;
    public Object value;
    public Object[] inputs;
    public ValueProvider observer;
}
