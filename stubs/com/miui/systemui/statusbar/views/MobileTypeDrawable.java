// Stand-in for System UI (host program): the MIUI drawable of the mobile network type label
// ("5G", "4G"), drawn as plain text.
package com.miui.systemui.statusbar.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class MobileTypeDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String mobileType = "";

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(mobileType, getBounds().left, getBounds().bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
