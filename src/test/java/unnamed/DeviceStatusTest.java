package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {
    private static DeviceStatus simInService() {
        DeviceStatus status = new DeviceStatus();
        status.showDetails = true;
        status.wifiSupported = true;
        status.boundSimRegistered = true;
        status.hasSim = true;
        status.boundSimInService = true;
        status.detailText = "LTE";
        return status;
    }

    @Test
    public void summaryShowsOnlyWhileWifiIsNotReady() {
        DeviceStatus status = simInService();
        assertEquals("LTE", status.getSummaryText());
        status.wifiEnabled = true;
        status.wifiConnected = true;
        assertTrue(status.isWifiReady());
        assertEquals("", status.getSummaryText());
        status.wifiConnected = false;
        status.airplaneMode = true;
        assertEquals("", status.getSummaryText());
    }

    @Test
    public void statusIsCompleteOnlyWithRealLevels() {
        DeviceStatus status = simInService();
        assertFalse(status.isStatusComplete());
        status.batteryLevel = 80;
        status.boundSimLevel = 2;
        assertTrue(status.isStatusComplete());
        status.wifiConnected = true;
        assertFalse(status.isStatusComplete());
        status.wifiLevel = 3;
        assertTrue(status.isStatusComplete());
    }
}
