package unnamed;

/**
 * What one pass of the status bar row draws: which rings and native views, in which colour and
 * icon height, and where a floating control center row puts its Wi-Fi slot.
 */
public final class RowState {
    public boolean baseVisible;
    public boolean ringEnabled;
    public boolean wifiInRing;
    public boolean owner;
    public boolean suppressed;
    public boolean hidden;
    public boolean skipViews;
    public boolean skipWifiView;
    public boolean floating;
    public boolean useModuleEdge;
    public BatteryIslandHost floatingController;
    public SlotLayout slots;
    public int color;
    public float iconHeight;
    public float startInset;
    public float rowTranslation;
    public float clearance;
}
