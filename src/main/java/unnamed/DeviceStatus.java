/*
 * Carries one snapshot of battery, Wi-Fi and cellular state as public fields, with -1 and false as
 * most defaults, and derives display decisions from it. simMode maps the bound SIM fields and the
 * other SIM fields onto a first and a second card. The first and second accessors feed the cross,
 * readiness and setup checks. copyFrom overwrites every field from another snapshot. describe
 * turns the snapshot into a two-line status text for a single or dual SIM.
 */
package unnamed;

public final class DeviceStatus {
    public boolean airplaneMode;
    public boolean charging;
    public boolean boundSimInService;
    public boolean boundSimRegistered;
    public boolean performanceMode;
    public boolean powerSaving;
    public boolean hasSim;
    public boolean wifiConnected;
    public boolean wifiEnabled;
    public boolean wifiSupported;
    public boolean showDetails = true;
    public boolean otherSimRegistered;
    public boolean dualSim;
    public boolean otherSimInService;
    public int otherSimLevel = -1;
    public int simOneType = -1;
    public int dualSimType = -1;
    /**
     * Only 0 counts as primary. Any other value, including the default -1, makes the other SIM's
     * fields stand for the first card and the bound SIM's fields for the second.
     */
    public int simMode = -1;
    public int simIndex = -1;
    /**
     * Values outside 0..100 fail batteryPresent and isStatusComplete, while describe shows the
     * level as unknown only when it is negative.
     */
    public int batteryLevel = -1;
    /**
     * Zero-based: describe prints wifiLevel + 1 out of 4, so 2 shows as 3/4.
     */
    public int wifiLevel = -1;
    /**
     * Printed as is out of 4, unlike wifiLevel, so 3 shows as 3/4.
     */
    public int boundSimLevel = -1;
    public int networkLevel = -1;
    public int dataLevel = -1;

    public String detailText = "";

    /** The technology label of the bound SIM, e.g. "5G". */
    public String networkLabel() {
        return detailText;
    }

    /** A connected Wi-Fi takes the ring's centre as its icon; otherwise the network label does. */
    public boolean hasIcon() {
        return isWifiReady();
    }

    /** The bound SIM is not in slot 0, so the first and second pairs swap. */
    public boolean isSwapped() {
        return !isPrimarySim();
    }

    /** A card that has a SIM and a known radio but no service shows a cross. */
    public boolean firstShowsCross() {
        return airplaneMode || firstHasSim() && firstRadioOn() && !firstInService();
    }

    /**
     * Same rule as firstShowsCross, applied to the second card through the second accessors.
     */
    public boolean secondShowsCross() {
        return airplaneMode || secondHasSim() && secondRadioOn() && !secondInService();
    }

    public boolean batteryPresent() {
        return batteryLevel >= 0 && batteryLevel <= 100;
    }

    public boolean signalsPresent() {
        return isSetupComplete();
    }

    public boolean isVisible() {
        return isStatusComplete() && isSetupComplete();
    }

    public String getSummaryText() {
        // The text shows only when Wi-Fi is supported but not fully connected, and the bound SIM
        // has a SIM, registration and service outside airplane mode.
        boolean show = showDetails && wifiSupported && !isWifiReady()
                && boundSimRegistered && hasSim && boundSimInService && !airplaneMode;
        String result = "";
        if (show) {
            result = detailText;
        }
        return result;
    }


    public boolean isWifiReady() {
        boolean result = wifiSupported && wifiEnabled && wifiConnected;
        return result;
    }

    public boolean isSetupComplete() {
        if (airplaneMode) {
            return false;
        }
        // With dual SIM, both cards need radio and service, checked through the swapped accessors.
        // Otherwise only the bound SIM's three flags count.
        if (isDualSimReady()) {
            return firstRadioOn()
                    && secondRadioOn()
                    && firstInService()
                    && secondInService();
        }
        return hasSim && boundSimRegistered && boundSimInService;
    }

    public boolean isStatusComplete() {
        boolean batteryOk = batteryLevel >= 0 && batteryLevel <= 100;
        boolean baseNetworkOk = wifiSupported && boundSimRegistered;
        // A level is demanded only where it will be displayed: for Wi-Fi when it is connected, and
        // for the bound SIM when it has service.
        boolean wifiDetailOk = !wifiConnected || wifiLevel >= 0;
        boolean secondSimDetailOk = !hasSim || !boundSimInService || boundSimLevel >= 0;
        return batteryOk && baseNetworkOk && wifiDetailOk && secondSimDetailOk;
    }

    public void copyFrom(DeviceStatus source) {
        // Null or self leaves the snapshot unchanged. detailText is shared by reference, and
        // strings cannot change.
        if (source == null || source == this) return;
        airplaneMode = source.airplaneMode;
        charging = source.charging;
        boundSimInService = source.boundSimInService;
        boundSimRegistered = source.boundSimRegistered;
        performanceMode = source.performanceMode;
        powerSaving = source.powerSaving;
        hasSim = source.hasSim;
        wifiConnected = source.wifiConnected;
        wifiEnabled = source.wifiEnabled;
        wifiSupported = source.wifiSupported;
        showDetails = source.showDetails;
        otherSimRegistered = source.otherSimRegistered;
        dualSim = source.dualSim;
        otherSimInService = source.otherSimInService;
        otherSimLevel = source.otherSimLevel;
        simOneType = source.simOneType;
        dualSimType = source.dualSimType;
        simMode = source.simMode;
        simIndex = source.simIndex;
        batteryLevel = source.batteryLevel;
        wifiLevel = source.wifiLevel;
        boundSimLevel = source.boundSimLevel;
        networkLevel = source.networkLevel;
        dataLevel = source.dataLevel;
        detailText = source.detailText;
    }


    public boolean isNetworkReady() {
        boolean cellularRegistered = firstHasSim();
        boolean cellularReady = firstRadioOn();
        boolean cellularCharging = firstInService();
        // True when the first card has a SIM and is either in airplane mode or has its radio on
        // without service. This is the test firstShowsCross makes, except that airplane mode alone
        // is not enough here.
        return cellularRegistered && (airplaneMode || (cellularReady && !cellularCharging));
    }

    public boolean isPowerOptimized() {
        boolean powerOk = secondHasSim();
        boolean wifiOn = secondRadioOn();
        boolean cellularRegistered = secondInService();
        return powerOk && (airplaneMode || (wifiOn && !cellularRegistered));
    }

    /**
     * 是否双卡就绪
     */
    public boolean isDualSimReady() {
        return hasSim && dualSim;

    }

    public boolean isPrimarySim() {
        return simMode == 0;
    }

    public boolean firstHasSim() {
        // When swapped, the first card reports a SIM only if simIndex is 0 and dualSim is set.
        // When primary, it uses hasSim.
        return isPrimarySim() ?
                hasSim :
                (simIndex == 0 && dualSim);
    }

    public boolean firstRadioOn() {
        return isPrimarySim() ? boundSimRegistered : otherSimRegistered;
    }

    public boolean firstInService() {
        return isPrimarySim() ? boundSimInService : otherSimInService;
    }

    public boolean secondInService() {
        return isPrimarySim() ? otherSimInService : boundSimInService;
    }

    public boolean secondRadioOn() {
        return isPrimarySim() ? otherSimRegistered : boundSimRegistered;
    }

    public boolean secondHasSim() {
        // When primary, the second card counts as having a SIM exactly when dualSim is set.
        return isPrimarySim() ? dualSim : hasSim;
    }

    public String describe() {
        // A negative level prints as unknown. Otherwise the percentage is shown, with a charging
        // suffix while charging.
        String battery = ((batteryLevel < 0) ? "电量未知" : "电量 " + batteryLevel + "%" + (charging ? "，充电中" : ""));

        String wifiStatus = !wifiSupported ? "Wi-Fi 状态未知" :
                !wifiEnabled ? "Wi-Fi 已关闭" :
                        wifiConnected ? "Wi-Fi 强度 " + (wifiLevel < 0 ? "未知" : (wifiLevel + 1) + "/4") :
                                "Wi-Fi 未连接";

        String capacity = "未知";

        String airplane = airplaneMode ? "飞行模式" :
                !boundSimRegistered ? "蜂窝状态未知" :
                        !hasSim ? "无 SIM 卡" :
                                boundSimInService ? "蜂窝信号 " + (boundSimLevel >= 0 ? boundSimLevel + "/4" : capacity) :
                                        "无蜂窝服务";

        String powerHint = powerSaving ? "，省电模式" : "";
        String boostHint = performanceMode ? "，性能模式" : "";

        // The detail label is appended in parentheses only when the bound SIM is registered and in
        // service outside airplane mode and the label is non-empty. For example, level 3 with
        // label 5G ends the line in 3/4（5G）.
        String mobileDesc = (boundSimRegistered && hasSim && boundSimInService && !airplaneMode && detailText.length() != 0) ? "（" + detailText + "）" : "";
        String baseStatus = battery + powerHint + boostHint + "；" + wifiStatus;

        // Without dual SIM, the second line is the bound SIM's status, which shows unknown when
        // boundSimLevel is negative. With dual SIM, both cards share the second line, and the
        // detail label goes to card two only.
        if (!this.dualSim) {
            return baseStatus + "\n" + airplane + mobileDesc;
        } else {
            // The card-one line uses otherSimRegistered, otherSimInService and otherSimLevel.
            String sim1 = airplaneMode ? "卡一信号 无服务" :
                    !otherSimRegistered ? "卡一信号 未知" :
                            otherSimInService && otherSimLevel >= 0 ? "卡一信号 " + otherSimLevel + "/4" :
                                    "卡一信号 无服务";


            // The card-two line uses boundSimRegistered, hasSim, boundSimInService and boundSimLevel.
            String sim2 = airplaneMode ? "卡二信号 无服务" :
                    !boundSimRegistered ? "卡二信号 未知" :
                            !hasSim ? "卡二无 SIM 卡" :
                                    boundSimInService && boundSimLevel >= 0 ? "卡二信号 " + boundSimLevel + "/4" + mobileDesc :
                                            "卡二信号 无服务";

            return baseStatus + "\n" + sim1 + "；" + sim2;
        }
    }
}
