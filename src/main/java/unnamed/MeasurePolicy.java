package unnamed;

import java.util.List;

/**
 * Measures a layout's children and sizes the layout. The intrinsic sizes default to the largest
 * intrinsic size among the children; a policy built with a message has no intrinsics and throws
 * it instead.
 */
public abstract class MeasurePolicy {
    public final String noIntrinsicsMessage;

    public MeasurePolicy() {
        this.noIntrinsicsMessage = null;
    }

    public MeasurePolicy(String noIntrinsicsMessage) {
        this.noIntrinsicsMessage = noIntrinsicsMessage;
    }

    public abstract LayoutResult measure(MeasureScope scope, List measurables, long constraints);

    public int minIntrinsicWidth(Object scope, List measurables, int height) {
        return intrinsic(measurables, 0, height);
    }

    public int minIntrinsicHeight(Object scope, List measurables, int width) {
        return intrinsic(measurables, 1, width);
    }

    public int maxIntrinsicWidth(Object scope, List measurables, int height) {
        return intrinsic(measurables, 2, height);
    }

    public int maxIntrinsicHeight(Object scope, List measurables, int width) {
        return intrinsic(measurables, 3, width);
    }

    /** which: 0 min width, 1 min height, 2 max width, 3 max height. */
    private int intrinsic(List measurables, int which, int size) {
        if (noIntrinsicsMessage != null) {
            throw new IllegalStateException(noIntrinsicsMessage);
        }
        int result = 0;
        for (int i = 0; i < measurables.size(); i++) {
            MeasurableNode child = (MeasurableNode) measurables.get(i);
            int value;
            switch (which) {
                case 0:
                    value = child.minIntrinsicWidth(size);
                    break;
                case 1:
                    value = child.minIntrinsicHeight(size);
                    break;
                case 2:
                    value = child.maxIntrinsicWidth(size);
                    break;
                default:
                    value = child.maxIntrinsicHeight(size);
            }
            result = Math.max(result, value);
        }
        return result;
    }
}
