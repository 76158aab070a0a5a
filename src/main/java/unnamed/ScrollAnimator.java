package unnamed;

/** Another name of Easing; EasingSupport implements it. */
public interface ScrollAnimator extends Easing {
}
