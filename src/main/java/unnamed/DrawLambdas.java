package unnamed;

import android.text.Layout;

/**
 * Kind 1: draws a text field's cursor after its content: a 2 dp bar at the selection's start
 * (capturedFirst) mapped through capturedThird, on the laid-out text of the field
 * (capturedFourth), in the brush capturedFifth at the blink's alpha (capturedSecond).
 */
public final class DrawLambdas implements ActionFunction {
    public final byte kind;
    public TextFieldValue capturedFirst;
    public CursorBlink capturedSecond;
    public OffsetMapping capturedThird;
    public FieldState capturedFourth;
    public SolidBrush capturedFifth;

    public DrawLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        DrawScope scope = (DrawScope) scopeArg;
        scope.drawContent();
        float alpha = capturedSecond.alpha.getFloatValue();
        LayoutResultProxy result = capturedFourth.getLayoutResult();
        if (alpha <= 0.0F || result == null || result.value == null) {
            return Unit.INSTANCE;
        }
        LaidOutParagraph paragraph = result.value.paragraph;
        Layout layout = paragraph.layout.layout;
        int offset = Math.max(0, Math.min(layout.getText().length(),
                capturedThird.originalToTransformed((int) (capturedFirst.selection >> 32))));
        int line = layout.getLineForOffset(offset);
        float width = 2.0F * scope.getDensity();
        float x = Math.max(0.0F, layout.getPrimaryHorizontal(offset) - width / 2.0F);
        float top = paragraph.topPadding + layout.getLineTop(line);
        float height = layout.getLineBottom(line) - layout.getLineTop(line);
        long topLeft = (long) Float.floatToRawIntBits(x) << 32 | (Float.floatToRawIntBits(top) & 0xFFFFFFFFL);
        long size = (long) Float.floatToRawIntBits(width) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
        DrawScope.drawRect(scope, capturedFifth, topLeft, size, alpha, null, 3, 0);
        return Unit.INSTANCE;
    }
}
