/*
 * Watches a panel style snapshot and bumps a counter when it changes. syncState reads a fresh
 * PanelStyle from source, compares it field by field with lastState and then stores it. On a
 * difference it increments the opacityOverride counter of the secondary holder's controller, but
 * only while that controller is not initialized.
 */
package unnamed;

public final class ConfigWatcher {
    public PanelStyle lastState;
    public PostUpdate listener;
    public PrefsHolder source;
    public boolean attached;
    public boolean needsRefresh;
    public boolean ready;
    public boolean pending;
    public SettingsBinder primaryHolder;
    public boolean changed;
    public SettingsBinder secondaryHolder;

    public final void syncState() {
        boolean dirty;
        // Nothing happens unless attached, and needsRefresh is cleared only on this path.
        if (this.attached) {
            this.needsRefresh = false;

            PanelStyle x = LayerUtils.readStyle(this.source);
            PanelStyle old = this.lastState;

            // A null lastState, as on the first call, always counts as a change. attr25 and attr27
            // are compared with equals, so they must be non-null in the stored snapshot.
            dirty = old == null ||
                    old.attr0  != x.attr0  || old.attr1  != x.attr1  || old.attr2  != x.attr2  ||
                    old.attr3  != x.attr3  || old.attr4  != x.attr4  || old.attr5  != x.attr5  ||
                    old.attr6  != x.attr6  || old.attr7  != x.attr7  || old.attr8  != x.attr8  ||
                    old.attr9  != x.attr9  || old.attr10 != x.attr10 || old.attr11 != x.attr11 ||
                    old.attr12 != x.attr12 || old.attr13 != x.attr13 || old.attr14 != x.attr14 ||
                    old.attr15 != x.attr15 || old.attr16 != x.attr16 || old.attr17 != x.attr17 ||
                    old.attr18 != x.attr18 || old.attr19 != x.attr19 || old.attr20 != x.attr20 ||
                    old.attr21 != x.attr21 || old.attr22 != x.attr22 || old.attr23 != x.attr23 ||
                    old.attr24 != x.attr24 || !old.attr25.equals(x.attr25) || old.attr26 != x.attr26 || !old.attr27.equals(x.attr27);

            // The new snapshot is stored before the result is used, so the next call compares
            // against it whether or not the counter moved.
            this.lastState = x;
            if (dirty) {
                ThemeSettings settings = this.secondaryHolder.controller;
                IntState counter = settings.opacityOverride;

                // For example, a counter at 3 becomes 4.
                if (!settings.initialized) {
                    counter.setIntValue(counter.getIntValue() + 1);
                }
            }
        }
    }
}
