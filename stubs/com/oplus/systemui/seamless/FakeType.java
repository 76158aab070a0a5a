// Stand-in for System UI (host program): what a ColorOS fake status bar frame shows, with the two
// system-icon types that the module tells apart.
package com.oplus.systemui.seamless;

public enum FakeType {
    FAKE_SYSTEM_ICON,
    KEYGUARD_FAKE_SYSTEM_ICON
}
