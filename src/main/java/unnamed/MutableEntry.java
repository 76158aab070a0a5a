package unnamed;

import java.util.Map;

/**
 * Map entry whose value can be set.
 */
public interface MutableEntry extends Map.Entry {
}
