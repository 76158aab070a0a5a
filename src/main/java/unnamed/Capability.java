package unnamed;

/**
 * A feature group of the module. Its id is the group label of the hook-spec tables, so a group's
 * checks decide whether the capability is available on the loaded System UI.
 */
public enum Capability {
    CORE("core"),
    BATTERY_POWER("power"),
    CLOSED_ANCHOR("anchor"),
    CHARGING_ISLAND("island"),
    HANDOFF("handoff"),
    HANDOFF_HINTS("handoffHints"),
    MOTION("motion"),
    MOTION_ALIGNMENT("alignment"),
    ALIGNMENT_ISLAND("alignmentIsland"),
    PRIVACY("privacy"),
    KEYGUARD("keyguard"),
    KEYGUARD_EVENTS("keyguardEvents"),
    AOD("aod"),
    NATIVE_SIGNAL("native");

    public static final Registry entries = LayoutUtilsKt.createEnumArrayHolder(values());

    public final String id;

    Capability(String id) {
        this.id = id;
    }
}
