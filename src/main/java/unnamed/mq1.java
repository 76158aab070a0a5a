package unnamed;

/** The separator item of a filter chain: one shared instance, b. */
public final class mq1 implements aq1 {
    public static final mq1 b = new mq1();

    private mq1() {
    }
}
