package unnamed;

import java.util.Map;

/**
 * Fills the one cursor row of ConfigProvider: primary maps a column name to its index, secondary
 * holds the values and tertiary marks the columns already assigned.
 */
public final class SettingsRowBuilder {
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public final void assignSetting(Object value, String name) {
        Integer index = (Integer) ((Map) primary).get(name);
        if (index == null) {
            throw new IllegalStateException("Unknown settings column: " + name);
        }
        ((Object[]) secondary)[index] = value;
        ((boolean[]) tertiary)[index] = true;
    }
}
