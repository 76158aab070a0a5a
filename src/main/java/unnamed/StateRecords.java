package unnamed;

/**
 * The current record of a state list (read, so the reading group observes it).
 */
public abstract class StateRecords {
    public static final EntryList.Record current(EntryList list) {
        return (EntryList.Record) list.state.getValue();
    }
}
