package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A list of locales (gn0), most preferred first. f is the empty list.
 */
public final class hn0 {
    public static final hn0 f = new hn0(Collections.emptyList());

    public final List d;

    public hn0(List d) {
        this.d = d;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof hn0 && ((hn0) other).d.equals(d);
    }

    @Override
    public int hashCode() {
        return d.hashCode();
    }
}
