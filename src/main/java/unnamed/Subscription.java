package unnamed;

/** A subscription held by an interactions holder. */
public interface Subscription {
}
