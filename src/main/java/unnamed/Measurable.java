package unnamed;

/** A child that can be measured once per pass under given constraints. */
public interface Measurable {
    Placeable measure(long constraints);

    /** Data the child's modifiers hand to the parent layout; null when none. */
    default Object getParentData() {
        return null;
    }

    default Placeable measureConstraints(long constraints) {
        return measure(constraints);
    }
}
