package unnamed;

import android.content.SharedPreferences;
import android.database.MatrixCursor;

import java.util.Map;

/**
 * The preview's view of the settings, read again after each change: the icon configuration
 * (primary and secondary read alike) and the scene state (sceneId).
 */
public final class PreviewPreferences {
    public PreferenceStore store;
    public PreviewChangeCallback changeCallback;
    public boolean attached;
    public boolean loaded;
    public SlotConfig primary = new SlotConfig();
    public SlotConfig secondary = new SlotConfig();
    public String sceneId = "";

    /** Reads the settings as one row, booleans as 1 or 0, the way IconSettings reads a row. */
    public final void ensureLoaded() {
        if (loaded) {
            return;
        }
        SharedPreferences preferences = store.sharedPreferences;
        Map<String, ?> values = preferences.getAll();
        String[] columns = values.keySet().toArray(new String[0]);
        Object[] row = new Object[columns.length];
        for (int index = 0; index < columns.length; index++) {
            Object value = values.get(columns[index]);
            row[index] = value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value;
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        cursor.addRow(row);
        cursor.moveToFirst();
        try {
            AnimationHost source = new AnimationHost(cursor);
            primary.icon = IconSettings.read(source);
            secondary.icon = IconSettings.read(source);
        } finally {
            cursor.close();
        }
        sceneId = preferences.getString("scene_state", "");
        loaded = true;
    }
}
