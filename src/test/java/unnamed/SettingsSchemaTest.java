package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The settings row that ConfigProvider publishes is built from these rules. */
public class SettingsSchemaTest {
    @Test
    public void keysFollowTheSettingsInOrder() {
        List settings = SettingsSchema.SETTINGS;
        assertEquals(settings.size(), SettingsSchema.KEYS.length);
        for (int i = 0; i < settings.size(); i++) {
            assertEquals(((SettingEntry) settings.get(i)).key, SettingsSchema.KEYS[i]);
        }
        assertEquals("mode", SettingsSchema.KEYS[0]);
        assertEquals(SettingType.BOOLEAN, ((SettingEntry) settings.get(2)).type);
    }

    @Test
    public void reservedKeysAreNotSettings() {
        assertFalse(SettingsSchema.isNotReservedKey("scene_state"));
        assertFalse(SettingsSchema.isNotReservedKey("diagnostic_request"));
        assertTrue(SettingsSchema.isNotReservedKey("Scene_State"));
        assertTrue(SettingsSchema.isNotReservedKey(null));
    }

    @Test
    public void bundleReadsFallBackOnMissingOrMistypedValues() {
        MapBundle bundle = new MapBundle("LTE", "technology_text");
        bundle.map.put("size", 20L);
        bundle.map.put("colour", Boolean.TRUE);
        assertEquals("LTE", bundle.getString("technology_text"));
        assertEquals("", bundle.getString("size"));
        assertEquals(7, bundle.getInt("size", 7));
        assertTrue(bundle.getBoolean("colour", false));
        assertFalse(bundle.getBoolean("missing", false));
    }
}
