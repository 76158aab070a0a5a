package unnamed;

/** The traverse key of the nodes that add items to a filter chain. */
public final class dq1 {
    public static final Object a = new dq1();

    private dq1() {
    }
}
