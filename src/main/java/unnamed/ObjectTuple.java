package unnamed;

/**
 * Five values held together.
 */
public final class ObjectTuple {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
