package unnamed;

/**
 * One record of a state object's value, valid from the snapshot id time on; next is the older
 * record.
 */
public abstract class Keyframe {
    public long time;
    public Keyframe next;

    public Keyframe(long time) {
        this.time = time;
    }

    public abstract void copyFrom(Keyframe other);

    public abstract Keyframe copy(long newTime);
}
