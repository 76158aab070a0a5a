/*
 * Serves the app's settings, read-only, to the app itself and to the package
 * "com.android.systemui", identified by UID. query builds one cursor row. It numbers the columns
 * in SettingsSchema.SETTINGS, reads each preference (mostly through settingsStore's
 * SharedPreferences), clamps or converts it and stores it with SettingsRowBuilder.assignSetting.
 * It returns the row only if every column got a value. call answers a "get" request for one key
 * with a Bundle, and every insert, update or delete throws SecurityException. getType, query and
 * call each start with checkCallerAllowed.
 */
package com.elvetor.circular.data.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import java.lang.invoke.VarHandle;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BatteryIndicatorUtils;
import unnamed.Comparisons;
import unnamed.ContentOffsets;
import unnamed.ContextUtil;
import unnamed.CoroutineLog;
import unnamed.DisplayPosition;
import unnamed.Failures;
import unnamed.LayoutHelper;
import unnamed.PreferenceHelper;
import unnamed.SettingsAdapter;
import unnamed.SettingsRowBuilder;
import unnamed.SettingEntry;
import unnamed.SettingsSchema;
import unnamed.UiHelpers;

public final class ConfigProvider extends ContentProvider {
    /**
     * query accepts only this URI, compared for equality. Any other path, or this one with a query
     * string, gets a log message and a null result.
     */
    public static final Uri settingsUri = Uri.parse("content://io.github.exampledev.circular.config/settings");
    /**
     * Shared by query and call; its getPrefs(context) gives the SharedPreferences both of them
     * read.
     */
    public static final LayoutHelper settingsStore = new LayoutHelper((byte) 20);

    @Override
    public final boolean onCreate() {
        // Nothing is loaded here; preferences are read again on each query or call.
        return true;
    }

    @Override
    public final String getType(Uri uri) {
        // The caller is checked before the fixed single-item MIME type is returned.
        checkCallerAllowed();
        return "vnd.android.cursor.item/vnd.com.exampledev.circular.settings";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        // insert, update and delete all throw for every URI, so clients can only read.
        throw new SecurityException("Read only");
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        throw new SecurityException("Read only");
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        throw new SecurityException("Read only");
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        // The caller check comes before the URI match, so a caller that is not allowed gets
        // SecurityException even for an unknown URI.
        checkCallerAllowed();
        if (!Comparisons.areEqual(settingsUri, uri)) {
            CoroutineLog.logMessage("Unknown URI");
            return null;
        }
        Context context = getContext();
        SharedPreferences prefs = settingsStore.getPrefs(context);
        // The row array is indexed by positions taken from SettingsSchema.SETTINGS, while addRow
        // puts element i under KEYS column i. The two lists must therefore agree in order and
        // length.
        MatrixCursor matrixCursor = new MatrixCursor(SettingsSchema.KEYS);
        SettingsAdapter settingsAdapter = BatteryIndicatorUtils.createPrefsHolder(prefs);
        // Plain reads go straight to the adapter's SharedPreferences; the v2 and string values go
        // through the adapter.
        SharedPreferences preferences = (SharedPreferences) settingsAdapter.target;
        SettingsRowBuilder fieldSetters = new SettingsRowBuilder();
        LinkedHashMap<String, Integer> columnIndexes = new LinkedHashMap<>();
        fieldSetters.primary = columnIndexes;
        // Each schema column gets the next cursor position; column names must be unique.
        for (SettingEntry column : (List<SettingEntry>) SettingsSchema.SETTINGS) {
            String columnName = column.key;
            // With keys a, b, a: a gets 0 and b gets 1, then the second a reaches Failures.fail
            // and query returns null.
            if (!columnIndexes.containsKey(columnName)) {
                columnIndexes.put(columnName, columnIndexes.size());
                continue;
            }
            Failures.fail("Duplicate settings column: ".concat(columnName));
            return null;
        }
        // secondary holds the column values and tertiary marks which slots were assigned. Both are
        // sized to the number of columns.
        fieldSetters.secondary = new Object[columnIndexes.size()];
        fieldSetters.tertiary = new boolean[columnIndexes.size()];
        // Makes the stores that set up the builder's fields happen before any later stores.
        VarHandle.storeStoreFence();
        // Each v2 value is read and clamped once. It is reported as is in its *_v2 column and also
        // used to derive the older column.
        int weightV2 = UiHelpers.clampWeight(settingsAdapter.getInt("weight_v2", 100));
        int technologyScaleV2 = UiHelpers.clampScalePercent(settingsAdapter.getInt("technology_scale_v2", 100));
        int technologyWeightV2 = UiHelpers.clampWeight(settingsAdapter.getInt("technology_weight_v2", 100));
        int percentScaleV2 = PreferenceHelper.getPercentScale(settingsAdapter);
        int percentWeightV2 = PreferenceHelper.getPercentWeight(settingsAdapter);
        int value = UiHelpers.toFlagValue(preferences.getInt("mode", 0));
        String name = "mode";
        fieldSetters.assignSetting(value, name);
        fieldSetters.assignSetting(UiHelpers.clampDisplayLevel(preferences.getInt("size", 24)), "size");
        name = "colour";
        // Boolean settings are reported as the integers 1 or 0.
        fieldSetters.assignSetting(preferences.getBoolean(name, true) ? 1 : 0, name);
        // The older weight column is derived from weightV2 by scaleWeightUp, while weight_v2
        // reports the clamped value as is.
        fieldSetters.assignSetting(UiHelpers.scaleWeightUp(weightV2), "weight");
        name = "lockscreen";
        fieldSetters.assignSetting(preferences.getBoolean(name, true) ? 1 : 0, name);
        name = "aod";
        fieldSetters.assignSetting(preferences.getBoolean(name, true) ? 1 : 0, name);
        name = "diagnostic_request";
        fieldSetters.assignSetting(settingsAdapter.getString(name), name);
        name = "low_battery_threshold";
        fieldSetters.assignSetting(UiHelpers.clampPercent(preferences.getInt(name, 20)), name);
        name = "show_percent";
        fieldSetters.assignSetting(preferences.getBoolean(name, false) ? 1 : 0, name);
        name = "wifi_scale";
        fieldSetters.assignSetting(UiHelpers.clampScalePercent(preferences.getInt(name, 100)), name);
        value = UiHelpers.clampScalePercent(technologyScaleV2);
        name = "technology_scale";
        // For a v2 value of 100, Math.round(100 * 1.2f) gives 120, and clampScalePercent then
        // bounds that result.
        fieldSetters.assignSetting(UiHelpers.clampScalePercent(Math.round(((float) value) * 1.2f)), name);
        // Same pattern with factor 1.3: 100 becomes 130 before clampPercentScale bounds it.
        value = ContextUtil.clampPercentScale(Math.round(((float) ContextUtil.clampPercentScale(percentScaleV2)) * 1.3f));
        name = "percent_scale";
        fieldSetters.assignSetting(value, name);
        // This column is reported as the constant 0.
        fieldSetters.assignSetting(0, "percent_weight_link");
        fieldSetters.assignSetting(percentScaleV2, "percent_scale_v2");
        name = "charge_color";
        // The OR sets the top alpha byte, so the colour is always reported fully opaque:
        // 0x00112233 becomes 0xff112233.
        fieldSetters.assignSetting(preferences.getInt(name, -16736256) | 0xff000000, name);
        name = "low_color";
        fieldSetters.assignSetting(preferences.getInt(name, -55770) | 0xff000000, name);
        name = "saver_color";
        fieldSetters.assignSetting(preferences.getInt(name, -23296) | 0xff000000, name);
        name = "performance_color";
        fieldSetters.assignSetting(preferences.getInt(name, -13664019) | 0xff000000, name);
        name = "percent_weight";
        fieldSetters.assignSetting(ContextUtil.clampPercentWeight(Math.round(((float) ContextUtil.clampPercentWeight(percentWeightV2)) * 1.3f)), name);
        name = "swap_contents";
        fieldSetters.assignSetting(preferences.getBoolean(name, false) ? 1 : 0, name);
        fieldSetters.assignSetting(percentWeightV2, "percent_weight_v2");
        fieldSetters.assignSetting(PreferenceHelper.getWifiWeight(settingsAdapter), "wifi_weight");
        fieldSetters.assignSetting(UiHelpers.scaleWeightUp(technologyWeightV2), "technology_weight");
        fieldSetters.assignSetting(weightV2, "weight_v2");
        fieldSetters.assignSetting(technologyScaleV2, "technology_scale_v2");
        fieldSetters.assignSetting(technologyWeightV2, "technology_weight_v2");
        name = "keep_merged_shade";
        fieldSetters.assignSetting(preferences.getBoolean(name, false) ? 1 : 0, name);
        name = "stacked_shade";
        fieldSetters.assignSetting(preferences.getBoolean(name, true) ? 1 : 0, name);
        name = "dual_dots_grouped";
        fieldSetters.assignSetting(preferences.getBoolean(name, false) ? 1 : 0, name);
        name = "duo_dual";
        fieldSetters.assignSetting(preferences.getBoolean(name, false) ? 1 : 0, name);
        name = "capsule_dual";
        fieldSetters.assignSetting(preferences.getBoolean(name, false) ? 1 : 0, name);
        name = "technology_text";
        fieldSetters.assignSetting(PreferenceHelper.getTechnologyText(settingsAdapter), name);
        name = "battery_number_placement";
        // The stored code is resolved through findByCode and reported as that entry's kind. A
        // missing preference uses DisplayPosition.DEFAULT.kind.
        value = (int) LayoutHelper.findByCode(preferences.getInt(name, DisplayPosition.DEFAULT.kind)).kind;
        fieldSetters.assignSetting(value, name);
        name = "style_profile_duo";
        fieldSetters.assignSetting(settingsAdapter.getString(name), name);
        ContentOffsets contentOffsets = PreferenceHelper.getContentOffsets(settingsAdapter);
        int bottomY = contentOffsets.bottomY;
        int bottomX = contentOffsets.bottomX;
        int centerY = contentOffsets.centerY;
        int centerX = contentOffsets.centerX;
        int topY = contentOffsets.topY;
        int topX = contentOffsets.topX;
        // Offsets are stored in half pixels; the plain _px columns report whole pixels.
        fieldSetters.assignSetting(topX / 2, "top_content_offset_x_px");
        // Integer division truncates toward zero, so an odd value loses half a pixel: 5 gives 2
        // and -5 gives -2.
        fieldSetters.assignSetting(topY / 2, "top_content_offset_y_px");
        fieldSetters.assignSetting(centerX / 2, "center_content_offset_x_px");
        fieldSetters.assignSetting(centerY / 2, "center_content_offset_y_px");
        fieldSetters.assignSetting(bottomX / 2, "bottom_content_offset_x_px");
        fieldSetters.assignSetting(bottomY / 2, "bottom_content_offset_y_px");
        // The _half_px columns report the stored values unchanged, so they keep the precision the
        // _px columns drop.
        fieldSetters.assignSetting(topX, "top_content_offset_x_half_px");
        fieldSetters.assignSetting(topY, "top_content_offset_y_half_px");
        fieldSetters.assignSetting(centerX, "center_content_offset_x_half_px");
        fieldSetters.assignSetting(centerY, "center_content_offset_y_half_px");
        fieldSetters.assignSetting(bottomX, "bottom_content_offset_x_half_px");
        fieldSetters.assignSetting(bottomY, "bottom_content_offset_y_half_px");
        // A schema column with no assignSetting call above makes query log its name and return
        // null instead of a partial row. Adding a column to SettingsSchema therefore needs a
        // matching assignment here.
        for (Map.Entry<String, Integer> entry : columnIndexes.entrySet()) {
            if (!((boolean[]) fieldSetters.tertiary)[((Number) entry.getValue()).intValue()]) {
                CoroutineLog.logPrefixed(entry.getKey(), "Missing settings assignment: ");
                return null;
            }
        }
        // The cursor always holds exactly one row.
        matrixCursor.addRow((Object[]) fieldSetters.secondary);
        return matrixCursor;
    }

    @Override
    public final Bundle call(String str, String str2, Bundle bundle) {
        checkCallerAllowed();
        // "get" is the only method handled; any other name is logged and returns null.
        if ("get".equals(str)) {
            Bundle bundle2 = new Bundle();
            Context context = getContext();
            SharedPreferences prefs = settingsStore.getPrefs(context);
            String str3 = "";
            String value;
            // technology_text goes through the same PreferenceHelper path as query. capsule_dual
            // is stored as a boolean, so it is turned into "1" or "0" here instead of being read
            // with getString.
            if ("technology_text".equals(str2)) {
                value = PreferenceHelper.getTechnologyText(BatteryIndicatorUtils.createPrefsHolder(prefs));
            } else if ("capsule_dual".equals(str2)) {
                value = prefs.getBoolean("capsule_dual", false) ? "1" : "0";
            } else if (str2 != null) {
                // Any other key is read as a string, with an empty string as the default.
                String stored = prefs.getString(str2, str3);
                if (stored != null) {
                    value = stored.trim();
                    // Returned values are capped at 400 characters.
                    if (value.length() > 400) {
                        // Trimming happens first, so surrounding whitespace does not count toward
                        // the cap. A 500-character value keeps its first 400 characters.
                        value = value.substring(0, 400);
                    }
                } else {
                    value = str3;
                }
            } else {
                // A null key gives an empty string, not a null result.
                value = str3;
            }
            // The result is always stored under the key "value", even when it is empty.
            bundle2.putString("value", value);
            return bundle2;
        }
        CoroutineLog.logMessage("Unknown method");
        return null;
    }

    /**
     * The call passes when the binder caller's UID is this process's own UID. Otherwise the
     * caller's UID must equal the UID of the installed "com.android.systemui" package. Any
     * mismatch, or a missing package, throws SecurityException.
     */
    public final void checkCallerAllowed() {
        int callingUid = Binder.getCallingUid();
        if (callingUid != android.os.Process.myUid()) {
            try {
                Context context = getContext();
                // The package's UID is looked up again on every check; nothing is cached.
                if (callingUid != context.getPackageManager().getApplicationInfo("com.android.systemui", 0).uid) {
                    throw new SecurityException("System UI only");
                }
            } catch (PackageManager.NameNotFoundException unused) {
                throw new SecurityException("System UI only");
            }
        }
    }
}
