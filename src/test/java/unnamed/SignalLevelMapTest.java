package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The signal icons' levels come from the resource tables first, then from the icon's name. */
public class SignalLevelMapTest {
    @Test
    public void levelsComeFromTablesThenFromTheName() {
        SignalLevelMap map = new SignalLevelMap(new int[]{10, 11, 12, 13, 14}, new int[]{20, 21, 22, 23, 24});
        assertEquals(2, map.getSignalLevel("anything", 12));
        assertEquals(4, map.getSignalLevel(null, 24));
        assertEquals(3, map.getSignalLevel("stat_sys_signal_3", 99));
        assertEquals(1, map.getSignalLevel("stat_sys_signal_1_fully", 99));
        assertEquals(-1, map.getSignalLevel("stat_sys_signal_35", 99));
        assertEquals(-2, map.getSignalLevel("stat_sys_signal_null", 99));
    }

    @Test
    public void aTableWithRepeatsOrNonPositiveIdsIsIgnored() {
        SignalLevelMap map = new SignalLevelMap(new int[]{10, 10, 12, 13, 14}, new int[]{0, 21, 22, 23, 24});
        assertEquals(-1, map.getSignalLevel("wifi", 12));
        assertEquals(-1, map.getSignalLevel("wifi", 22));
    }
}
