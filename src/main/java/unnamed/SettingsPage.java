package unnamed;

/**
 * The settings sub-pages that navigation rows open, and the about page's credits.
 */
public enum SettingsPage implements Page {
    ICON_SCALE("图标比例"),
    BATTERY_LAYOUT("电量与布局"),
    STATUS_COLORS("状态颜色"),
    CONTENT_POSITIONS("内容位置微调"),
    CREDITS("参考与开源说明");

    public final String label;

    SettingsPage(String label) {
        this.label = label;
    }

    @Override
    public String title() {
        return label;
    }
}
