/*
 * Defines a fixed schema of setting keys and value types. The static block registers 46
 * SettingEntry records in a set order, exposes them as an unmodifiable SETTINGS list and copies
 * their keys, in that same order, into KEYS. isNotReservedKey tests a name against nine reserved
 * keys on its own, apart from the schema, so diagnostic_request, which is both registered and
 * reserved, gets false.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SettingsSchema {
    /**
     * Read-only view of the registered entries, in the order of the addSetting calls.
     */
    public static final List SETTINGS;
    /**
     * Keys at matching positions, so KEYS[i] equals SETTINGS.get(i).key.
     */
    public static final String[] KEYS;

    static {
        ArrayList arrayList = new ArrayList();
        // The three type values are bound once and reused: 33 entries are INTEGER, 10 BOOLEAN and
        // 3 STRING.
        SettingType settingType = SettingType.INTEGER;
        addSetting(arrayList, "mode", settingType);
        addSetting(arrayList, "size", settingType);
        SettingType settingType2 = SettingType.BOOLEAN;
        addSetting(arrayList, "colour", settingType2);
        addSetting(arrayList, "weight", settingType);
        addSetting(arrayList, "lockscreen", settingType2);
        addSetting(arrayList, "aod", settingType2);
        SettingType settingType3 = SettingType.STRING;
        addSetting(arrayList, "diagnostic_request", settingType3);
        addSetting(arrayList, "low_battery_threshold", settingType);
        addSetting(arrayList, "show_percent", settingType2);
        addSetting(arrayList, "wifi_scale", settingType);
        addSetting(arrayList, "technology_scale", settingType);
        addSetting(arrayList, "percent_scale", settingType);
        addSetting(arrayList, "percent_weight_link", settingType);
        addSetting(arrayList, "percent_scale_v2", settingType);
        addSetting(arrayList, "charge_color", settingType);
        addSetting(arrayList, "low_color", settingType);
        addSetting(arrayList, "saver_color", settingType);
        addSetting(arrayList, "performance_color", settingType);
        addSetting(arrayList, "percent_weight", settingType);
        addSetting(arrayList, "swap_contents", settingType2);
        addSetting(arrayList, "percent_weight_v2", settingType);
        addSetting(arrayList, "wifi_weight", settingType);
        addSetting(arrayList, "technology_weight", settingType);
        addSetting(arrayList, "weight_v2", settingType);
        addSetting(arrayList, "technology_scale_v2", settingType);
        addSetting(arrayList, "technology_weight_v2", settingType);
        addSetting(arrayList, "keep_merged_shade", settingType2);
        addSetting(arrayList, "stacked_shade", settingType2);
        addSetting(arrayList, "dual_dots_grouped", settingType2);
        addSetting(arrayList, "duo_dual", settingType2);
        addSetting(arrayList, "capsule_dual", settingType2);
        addSetting(arrayList, "technology_text", settingType3);
        addSetting(arrayList, "battery_number_placement", settingType);
        addSetting(arrayList, "style_profile_duo", settingType3);
        addSetting(arrayList, "top_content_offset_x_px", settingType);
        addSetting(arrayList, "top_content_offset_y_px", settingType);
        addSetting(arrayList, "center_content_offset_x_px", settingType);
        addSetting(arrayList, "center_content_offset_y_px", settingType);
        addSetting(arrayList, "bottom_content_offset_x_px", settingType);
        addSetting(arrayList, "bottom_content_offset_y_px", settingType);
        addSetting(arrayList, "top_content_offset_x_half_px", settingType);
        addSetting(arrayList, "top_content_offset_y_half_px", settingType);
        addSetting(arrayList, "center_content_offset_x_half_px", settingType);
        addSetting(arrayList, "center_content_offset_y_half_px", settingType);
        addSetting(arrayList, "bottom_content_offset_x_half_px", settingType);
        addSetting(arrayList, "bottom_content_offset_y_half_px", settingType);
        // Nothing else holds arrayList after this point, so the wrapped list stays fixed.
        List list = Collections.unmodifiableList(arrayList);
        list.getClass();
        SETTINGS = list;
        ArrayList keys = new ArrayList();
        for (SettingEntry settingEntry : (List<SettingEntry>) SETTINGS) {
            keys.add(settingEntry.key);
        }
        // A zero-length array argument makes toArray allocate one of exactly the list's size.
        KEYS = (String[]) keys.toArray(new String[0]);
    }

    /**
     * Appends one entry per call without looking for an existing key, so a repeated name would add
     * a second entry and a second KEYS slot.
     */
    public static void addSetting(ArrayList arrayList, String str, SettingType settingType) {
        SettingEntry settingEntry = new SettingEntry();
        settingEntry.key = str;
        settingEntry.type = settingType;
        // The fence keeps the key and type stores ordered before the store that adds the entry to
        // the list.
        VarHandle.storeStoreFence();
        arrayList.add(settingEntry);
    }

    /**
     * Returns true for null and for any name not exactly equal, case included, to one of the nine
     * reserved keys: mode gives true, report gives false, Report gives true.
     */
    public static final boolean isNotReservedKey(String str) {
        return str == null || (!"scene_state".equals(str) && !"preview_dark".equals(str) && !"report".equals(str) && !"report_time".equals(str) && !"report_token".equals(str) && !"diagnostic_request".equals(str) && !"ai_modification_notice_dismissed".equals(str) && !"ai_modification_notice_install_stamp".equals(str) && !"light_theme".equals(str));
    }
}
