package unnamed;

import java.util.Map;

/** Scope of a measure pass; layout() reports the measured size and how to place the children. */
public interface MeasureScope extends IntrinsicScope {
    /** alignmentLines is a map of line to position; placementBlock an ActionFunction or Evaluator. */
    default LayoutResult layout(int width, int height, Object alignmentLines, Object placementBlock) {
        if ((width & 0xff000000) != 0 || (height & 0xff000000) != 0) {
            throw new IllegalStateException("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        LayoutResult result = new LayoutResult((byte) 2);
        result.width = width;
        result.height = height;
        result.lines = alignmentLines instanceof Map ? (Map) alignmentLines : EmptyLinesMap.INSTANCE;
        result.block = placementBlock;
        result.scope = this;
        return result;
    }
}
