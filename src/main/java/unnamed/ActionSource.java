package unnamed;

/** Source of the actions built for an input; each action runs the source's action. */
public interface ActionSource {
    Object perform(Object input);
}
