// Stand-in for System UI (host program): its R class, with the ids of the resources that the module
// finds by name. They are in stubs/res, which pins these ids.
package com.android.systemui;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int stat_sys_signal_0 = 0x7f0c0000;
        public static final int stat_sys_signal_1 = 0x7f0c0001;
        public static final int stat_sys_signal_2 = 0x7f0c0002;
        public static final int stat_sys_signal_3 = 0x7f0c0003;
        public static final int stat_sys_signal_4 = 0x7f0c0004;
        public static final int stat_sys_signal_0_fully = 0x7f0c0005;
        public static final int stat_sys_signal_1_fully = 0x7f0c0006;
        public static final int stat_sys_signal_2_fully = 0x7f0c0007;
        public static final int stat_sys_signal_3_fully = 0x7f0c0008;
        public static final int stat_sys_signal_4_fully = 0x7f0c0009;
        public static final int stat_sys_signal_null = 0x7f0c000a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int mobile_signal = 0x7f0b0000;

        private id() {
        }
    }
}
