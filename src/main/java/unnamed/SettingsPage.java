package unnamed;

/**
 * The settings sub-pages that navigation rows open.
 */
public enum SettingsPage implements Page {
    ICON_SCALE("图标比例"),
    BATTERY_LAYOUT("电量与布局"),
    STATUS_COLORS("状态颜色"),
    CONTENT_POSITIONS("内容位置微调");

    public final String label;

    SettingsPage(String label) {
        this.label = label;
    }

    @Override
    public String title() {
        return label;
    }
}
