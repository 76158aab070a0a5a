package unnamed;

import java.util.Objects;

/**
 * Offsets of the top, centre and bottom content, in half pixels. The first, second and third
 * label slots are the top, centre and bottom offsets.
 */
public final class ContentOffsets {
    public static final ContentOffsets ZERO = new ContentOffsets(0, 0, 0, 0, 0, 0);

    public final int topX;
    public final int topY;
    public final int centerX;
    public final int centerY;
    public final int bottomX;
    public final int bottomY;

    public ContentOffsets(int topX, int topY, int centerX, int centerY, int bottomX, int bottomY) {
        this.topX = topX;
        this.topY = topY;
        this.centerX = centerX;
        this.centerY = centerY;
        this.bottomX = bottomX;
        this.bottomY = bottomY;
    }

    /**
     * Reads a layout saved per style: "v1|size|weight|wifi scale|wifi weight|network scale|network
     * weight|show percent|percent scale|percent weight|swap", and "v2|" the same with the six
     * offsets appended. Anything else, or a field that is not a number, gives null.
     */
    public static WidgetModel parseModel(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        String[] parts = text.split("\\|", -1);
        boolean v2 = "v2".equals(parts[0]);
        if (!(v2 ? parts.length == 17 : "v1".equals(parts[0]) && parts.length == 11)) {
            return null;
        }
        try {
            int[] v = new int[parts.length - 1];
            for (int i = 1; i < parts.length; i++) {
                v[i - 1] = Integer.parseInt(parts[i]);
            }
            ContentOffsets offsets = v2 ? new ContentOffsets(ContextUtil.clampHalfOffset(v[10]), ContextUtil.clampHalfOffset(v[11]),
                    ContextUtil.clampHalfOffset(v[12]), ContextUtil.clampHalfOffset(v[13]), ContextUtil.clampHalfOffset(v[14]),
                    ContextUtil.clampHalfOffset(v[15])) : ZERO;
            return new WidgetModel(UiHelpers.clampDisplayLevel(v[0]), UiHelpers.clampWeight(v[1]), UiHelpers.clampScalePercent(v[2]),
                    UiHelpers.clampWeight(v[3]), UiHelpers.clampScalePercent(v[4]), UiHelpers.clampWeight(v[5]), v[6] != 0,
                    ContextUtil.clampPercentScale(v[7]), ContextUtil.clampPercentWeight(v[8]), v[9] != 0, offsets);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The layout a style starts with before the user saved one for it; the same values that the
     * first start writes.
     */
    public static WidgetModel defaultModel(Style style) {
        switch (style) {
            case LAYERED:
                return parseModel("v1|27|100|100|100|115|120|0|100|100|0");
            case GROUPED:
                return parseModel("v1|27|100|100|100|115|130|0|100|135|0");
            case CAPSULE:
                return parseModel("v1|22|135|120|110|130|135|0|100|130|0");
            default:
                return parseModel("v1|27|100|95|110|90|130|1|100|115|0");
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContentOffsets)) {
            return false;
        }
        ContentOffsets o = (ContentOffsets) other;
        return topX == o.topX && topY == o.topY && centerX == o.centerX && centerY == o.centerY && bottomX == o.bottomX && bottomY == o.bottomY;
    }

    @Override
    public int hashCode() {
        return Objects.hash(topX, topY, centerX, centerY, bottomX, bottomY);
    }
}
