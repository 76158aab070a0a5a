package unnamed;

import java.util.AbstractMap;

/**
 * Read-only map; toString marks itself as "(this Map)" where it holds itself.
 */
public abstract class BaseMap extends AbstractMap {
}
