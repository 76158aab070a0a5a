package unnamed;

import java.util.List;

/**
 * One pointer in a pointer event as the platform gave it: its id, time (ms), position in the node
 * and on screen (packed floats), whether it is down, its pressure and type (1 touch, 2 mouse), the
 * historical samples, a scroll delta, a scale factor and pan offset, and its original position.
 */
public final class EntryRecord {
    public long id;
    public long uptime;
    public long position;
    public long screenPosition;
    public boolean down;
    public float pressure;
    public int type;
    public List historical;
    public long scrollDelta;
    public float scaleFactor;
    public long panOffset;
    public long originalPosition;
}
