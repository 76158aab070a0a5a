package unnamed;

/** Setup before battery drawing. */
public final class DrawHelpers {
    private DrawHelpers() {
    }

    /**
     * Gives the painter the icon settings: status colours and the low threshold, the number (shown,
     * size, weight and swapped into the centre), stroke and glyph weights, and style.
     */
    public static void applyIconSettings(NetworkSignalDrawable painter, IconSettings icons, float duoProgress) {
        painter.colorGood = icons.chargingColor;
        painter.colorBad = icons.lowColor;
        painter.colorWarning = icons.saverColor;
        painter.colorIdle = icons.fillColor;
        painter.iconLevel = icons.lowThreshold;
        painter.labelSizeLevel = icons.percentScale;
        painter.setLabelLevel(icons.percentWeight);
        painter.showCount = icons.panelStyle.attr5;
        // swap_contents: the number in the centre, the network at the top.
        painter.isCompact = icons.panelStyle.attr13;
        painter.setStyle(icons.style());
        painter.duoRenderer.progress = duoProgress;
        painter.scale = DotMetrics.computeDensityScale(icons.weight);
        painter.setTextLevels(icons.wifiWeight, icons.technologyWeight);
    }
}
