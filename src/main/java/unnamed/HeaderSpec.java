package unnamed;

import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The header layout of the signal dots, in dot units: the dot block spans 20.15 units from its
 * left inset, each row is thickness high, and the baseline centres one or two rows on 0.
 */
public final class HeaderSpec {
    public static final float leftInset = 0.0F;
    public static final float rightInset = 20.150002F;
    public static final float thickness = 3.25F;

    public int lineCount = 1;
    public final Object dotRect = new RectF();
    public final Object dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Row 0 sits at getBaseline() - thickness / 2 and row 1 at getBaseline() + 3.25, so one row
     * lands on 0 and two rows are spread evenly about it.
     */
    public final float getBaseline() {
        if (lineCount <= 1) {
            return thickness / 2.0F;
        }
        return -(3.25F - thickness / 2.0F) / 2.0F;
    }
}
