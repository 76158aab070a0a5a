package unnamed;

/** What is kept of a pointer that stays down between events: time (ms), screen position, down. */
public final class EntryValue {
    public long uptime;
    public long screenPosition;
    public boolean down;
}
