package unnamed;

public final class AnimatedVectorPair {
    public FloatAnimator xAnimator;
    public FloatAnimator yAnimator;
    public long lastTime;

    // The packed value holds two floats: x in the high 32 bits, y in the low 32 bits.
    public final void applyPackedFloats(long time, long packed) {
        // Both animators receive the same time. For example, packed 0x3F80000040000000 gives x
        // 1.0f and y 2.0f.
        this.xAnimator.update(time, Float.intBitsToFloat((int) (packed >> 32)));
        this.yAnimator.update(time, Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)));
    }
}
