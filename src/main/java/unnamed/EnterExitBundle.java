package unnamed;

/** The enter and exit transitions in force for a child, with its shared group. */
public final class EnterExitBundle {
    public Object enter;
    public Object exit;
    public Object group;
}
