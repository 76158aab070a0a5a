package unnamed;

import java.util.List;

/**
 * A composition group: e lists its data for a slot index (null for all of it), f tells whether it
 * has any.
 */
public interface GroupSlotData {
    List e(Integer index);

    boolean f();
}
