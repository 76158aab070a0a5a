package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Source of semantics ids, unique per layout node for the process. */
public final class SemanticsIds {
    public static final AtomicInteger COUNTER = new AtomicInteger();
}
