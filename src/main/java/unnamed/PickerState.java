package unnamed;

import android.graphics.Color;

/**
 * Kind 0: the body of the HSV colour picker dialog. Three sliders set hue (0..360), saturation
 * and value (0..100 %), the hex text follows them, and the buttons reset to argbNew, cancel
 * (onChange closes the dialog) or apply the colour through onChanged and close.
 */
public final class PickerState implements CoroutineScope {
    public final byte kind;
    public MutableFloatState hue;
    public MutableFloatState saturation;
    public MutableFloatState value;
    public MutableState colorText;
    public MutableState editing;
    public int argbNew;
    public NoArgFunction onChange;
    public ActionFunction onChanged;

    public PickerState(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Defaults: onChange, onChanged, formatter and shape of each slider.
        int sliderDefaults = 0x780;
        ThemedComponents.labeledSlider("色相", Math.round(hue.getFloatValue()), 0, 360, 1, "°", true, null, null, null, null,
                channelSetter(hue, 1.0F), composer, 0, 0, sliderDefaults);
        ThemedComponents.labeledSlider("饱和度", Math.round(saturation.getFloatValue() * 100.0F), 0, 100, 1, "%", true, null, null, null, null,
                channelSetter(saturation, 100.0F), composer, 0, 0, sliderDefaults);
        ThemedComponents.labeledSlider("亮度", Math.round(value.getFloatValue() * 100.0F), 0, 100, 1, "%", true, null, null, null, null,
                channelSetter(value, 100.0F), composer, 0, 0, sliderDefaults);
        ThemedComponents.plainText((String) colorText.getValue(), composer, 0);
        ThemedComponents.shapedButton("恢复默认", true, false, new NoArgFunction() {
            @Override
            public Object invoke() {
                float[] hsv = new float[3];
                Color.colorToHSV(argbNew, hsv);
                hue.setFloatValue(hsv[0]);
                saturation.setFloatValue(hsv[1]);
                value.setFloatValue(hsv[2]);
                ThemedComponents.applyHsv(hue, saturation, value, colorText, editing);
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
        ThemedComponents.shapedButton("取消", true, false, onChange, composer, 0, 0);
        ThemedComponents.shapedButton("确定", true, true, new NoArgFunction() {
            @Override
            public Object invoke() {
                onChanged.invoke(Color.HSVToColor(new float[]{hue.getFloatValue(), saturation.getFloatValue(), value.getFloatValue()}));
                onChange.invoke();
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
        return Unit.INSTANCE;
    }

    /** Sets a channel from a slider value divided by scale, then the hex text. */
    private ActionFunction channelSetter(MutableFloatState channel, float scale) {
        return new ActionFunction() {
            @Override
            public Object invoke(Object newValue) {
                channel.setFloatValue(((Number) newValue).intValue() / scale);
                ThemedComponents.applyHsv(hue, saturation, value, colorText, editing);
                return Unit.INSTANCE;
            }
        };
    }
}
