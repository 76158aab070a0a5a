package unnamed;

/** A pointer event made ready for the nodes (kind 0): its changes by pointer id and the event they came from. */
public final class PreferenceHolder {
    public final byte kind;
    public EntryMap changes;
    public SettingsCollection source;

    public PreferenceHolder(byte kind) {
        this.kind = kind;
    }
}
