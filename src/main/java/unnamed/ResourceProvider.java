package unnamed;

/** The easing that a tween spec carries. */
public interface ResourceProvider {
}
