package unnamed;

/** Setup before battery drawing. */
public final class DrawHelpers {
    private DrawHelpers() {
    }

    /**
     * Gives the painter the icon settings: status colours and the low threshold, number size and
     * weight, and style.
     */
    public static void applyIconSettings(NetworkSignalDrawable painter, IconSettings icons, float duoProgress) {
        painter.colorGood = icons.chargingColor;
        painter.colorBad = icons.lowColor;
        painter.colorWarning = icons.saverColor;
        painter.colorIdle = icons.fillColor;
        painter.iconLevel = icons.lowThreshold;
        painter.labelSizeLevel = icons.percentScale;
        painter.labelWeightLevel = icons.percentWeight;
        painter.setStyle(icons.style());
        painter.duoRenderer.progress = duoProgress;
        painter.setTextLevels(icons.technologyWeight, painter.fontWeightLevel < 0 ? 100 : painter.fontWeightLevel);
    }
}
