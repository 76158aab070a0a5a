package unnamed;

/** A lifecycle owner; g() gives its lifecycle registry. */
public interface LifecycleOwner {
    LifecycleRegistry g();
}
