package unnamed;

import java.util.HashMap;

/** Ruler positions a measure result provides, by ruler. */
public final class ResultExtras {
    public final HashMap values = new HashMap();
}
