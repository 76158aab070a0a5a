package unnamed;

/** Another name of AnimationVector, which the fixed-size vectors extend. */
public abstract class AnimationVectorBase extends AnimationVector {
}
