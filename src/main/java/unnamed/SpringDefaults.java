/*
 * Shared animation defaults built once at class load: a mutable density starting at 1, a spring
 * parameter set, and a fade-in of duration 300 and a fade-out of duration 150, both using
 * Comparisons.standardEasing.
 */
package unnamed;

public abstract class SpringDefaults {
  public static float density = 1.0f;

  public static final SpringParams defaultSpring = new SpringParams((byte) 13);

  public static final EnterTransition springSpec;

  public static final ExitTransition tweenSpec;

  static {
    Transitions.fadeIn(Comparisons.tween(300, new LayoutHelper((byte) 25), 2), 0.0f, 2);
    Transitions.fadeOut(Comparisons.tween(250, new LayoutHelper((byte) 25), 2), 0.0f, 2);
    EasingSupport easing = Comparisons.standardEasing;
    springSpec = Transitions.fadeIn(Comparisons.tween(300, easing, 2), 0.0f, 2);
    tweenSpec = Transitions.fadeOut(Comparisons.tween(150, easing, 2), 0.0f, 2);
  }
}
