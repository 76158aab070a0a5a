package unnamed;

/** Another name of Easing; EasingSupport implements it. */
public interface Interpolation extends Easing {
}
