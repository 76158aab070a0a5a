package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's entries as observable state: each add publishes a new record, so the groups that read
 * it compose again.
 */
public final class EntryList {
    public final MutableValue state = UtilityHelpers.stateOf(new Record(new ArrayList()));

    public final void add(Object entry) {
        List entries = new ArrayList(((Record) state.getValue()).items);
        entries.add(entry);
        state.setValue(new Record(entries));
    }

    /** One immutable version of the entries. */
    public static final class Record {
        public final List items;
        public final ImmutableEntries entries;

        public Record(List items) {
            this.items = items;
            this.entries = new ImmutableEntries() {
                @Override
                public int count() {
                    return items.size();
                }

                @Override
                public Object get(int index) {
                    return items.get(index);
                }
            };
        }
    }
}
