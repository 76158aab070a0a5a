/*
 * Maps a status-bar signal icon to a level: it first looks up the icon id in two tables, and
 * failing that it parses the icon name.
 */
package unnamed;

public final class SignalLevelMap {
    public final int[][] levelTables;

    public SignalLevelMap(int[] primaryLevels, int[] secondaryLevels) {
        this.levelTables = new int[][]{UtilityHelpers.copyDistinctPositive(primaryLevels), UtilityHelpers.copyDistinctPositive(secondaryLevels)};
    }

    /**
     * The level is the icon id's index in the first table containing it, searched primary then
     * secondary; −2 means the null-signal icon and −1 means unknown.
     */
    public final int getSignalLevel(String iconName, int iconId) {
        int[][] tables = this.levelTables;
        for (int[] table : tables) {
            int length = table.length;
            for (int level = 0; level < length; level++) {
                if (table[level] == iconId) {
                    return level;
                }
            }
        }
        // Falls back to reading the level from names like stat_sys_signal_3 or stat_sys_signal_3_...
        if (iconName != null) {
            if (iconName.equals("stat_sys_signal_null") || iconName.startsWith("stat_sys_signal_null_")) {
                return -2;
            }
            // Index 16 is the first character after the 16-character prefix; stat_sys_signal_3 and
            // stat_sys_signal_3_x give 3, while stat_sys_signal_35 and stat_sys_signal_7 give −1.
            if (iconName.startsWith("stat_sys_signal_") && iconName.length() > 16) {
                char levelChar = iconName.charAt(16);
                if ('0' <= levelChar && levelChar < '5' && (iconName.length() <= 17 || iconName.charAt(17) == '_')) {
                    return levelChar - '0';
                }
            }
        }
        return -1;
    }
}
