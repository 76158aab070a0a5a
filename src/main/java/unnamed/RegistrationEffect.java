package unnamed;

/**
 * The two jobs of a saveable value. Kind 2, run as a side effect after each pass, hands the
 * entry the saver, registry, key, value and inputs of that pass. Kind 27 is the entry's observer:
 * it gives the value in the form the saver saves.
 */
public final class RegistrationEffect implements NoArgFunction, ValueProvider {
    public final byte kind;
    public CachedEntry entry;
    public SignalIconDrawer saver;
    public StateRegistry registry;
    public String key;
    public Object value;
    public Object[] inputs;

    public RegistrationEffect(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        CachedEntry entry = this.entry;
        if (kind == 27) {
            return entry.saver.a(null, entry.value);
        }
        entry.saver = saver;
        entry.registry = registry;
        entry.key = key;
        entry.value = value;
        entry.inputs = inputs;
        return Unit.INSTANCE;
    }
}
