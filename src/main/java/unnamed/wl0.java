package unnamed;

/** A lifecycle owner; g() gives its lifecycle registry. */
public interface wl0 {
    LifecycleRegistry g();
}
