package unnamed;

/**
 * An entry of ChannelUtil.observers, by kind; kind 20 stands for the ChannelSet in owner.
 */
public final class PointerHolder {
    public final byte kind;
    public Object owner;

    public PointerHolder(byte kind) {
        this.kind = kind;
    }
}
