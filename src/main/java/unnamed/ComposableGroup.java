/*
 * Keeps an ordered EntryList of entries. addEntry appends one that wraps a DiagnosticEvent
 * capturing the content, owner, spec and block. render reads the current state record of that list
 * inside a composer group and renders each entry with the same scope. When the group ends it
 * attaches a RecomposeAction so the group can rerun later with that scope.
 */
package unnamed;

public final class ComposableGroup {
    public EntryList items;

    public static void addEntry(ComposableGroup owner, GroupContent content, GroupEntry entry, ContentBlock block, int mask) {
        // Bit 8 of the mask means the entry argument was left at its default
        GroupEntry spec = (mask & 8) != 0 ? null : entry;
        EntryList items = owner.items;
        DiagnosticEvent event = new DiagnosticEvent((byte) 1);
        event.state = content;
        event.item = owner;
        event.spec = spec;
        event.items = block;
        items.add(new GroupEntry(-1789283891, true, event));
    }

    public final void render(Scope scope, Composer composer, int changed) {
        composer.startGroup(-798501095);
        // With changed 0 and neither scope nor this changed, dirty is 2 | 16 = 18. Then dirty &
        // 0x13 equals 18, and false is passed as the second argument.
        int dirty = changed | (composer.changed(scope) ? 4 : 2) | (composer.changed(this) ? 32 : 16);
        int index = 0;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EntryList items = this.items;
            ImmutableEntries entries = StateRecords.current(items).entries;
            int count = entries.count();
            for (; index < count; index++) {
                ((ScopedContent) entries.get(index)).render(scope, composer, dirty & 0xe);
            }
        } else {
            composer.skipGroup();
        }
        ScopeHandle endRestartGroup = composer.endGroup();
        if (endRestartGroup != null) {
            RecomposeAction action = new RecomposeAction((byte) 7);
            action.group = this;
            action.scope = scope;
            endRestartGroup.block = action;
        }
    }
}
