// Stand-in for System UI (host program): the interface of a status bar icon view, with the three
// queries that the module calls on icons of the status icon container.
package com.android.systemui.statusbar;

public interface StatusIconDisplayable {
    boolean isIconVisible();

    boolean isIconBlocked();

    String getSlot();
}
