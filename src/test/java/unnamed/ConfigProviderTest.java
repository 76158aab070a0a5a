package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.elvetor.circular.data.settings.ConfigProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** System UI reads the settings as one row through the provider. */
@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {
    @Test
    public void servesOneReadOnlyRowOfSettings() {
        ConfigProvider provider = Robolectric.setupContentProvider(ConfigProvider.class,
                "io.github.exampledev.circular.config");
        try (Cursor cursor = provider.query(ConfigProvider.settingsUri, null, null, null, null)) {
            assertEquals(1, cursor.getCount());
            assertEquals(SettingsSchema.KEYS.length, cursor.getColumnCount());
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.getColumnIndex("mode") >= 0);
        }
        assertNull(provider.query(Uri.parse("content://io.github.exampledev.circular.config/other"), null, null, null, null));
        try {
            provider.insert(ConfigProvider.settingsUri, new ContentValues());
            fail("the provider is read only");
        } catch (SecurityException expected) {
        }
    }
}
