/*
 * Keyframe holding a float at a time. copyFrom copies only the value and leaves this keyframe's
 * time alone, while copy builds a new keyframe at the given time.
 */
package unnamed;

public final class TimedFloat extends Keyframe {
    public TimedFloat(long time, float value) {
        super(time);
        this.value = value;
    }

    @Override
    public void copyFrom(Keyframe other) {
        TimedFloat source = (TimedFloat) other;
        this.value = source.value;
    }

    @Override
    public Keyframe copy(long newTime) {
        return new TimedFloat(newTime, this.value);
    }

    public float value;
}
