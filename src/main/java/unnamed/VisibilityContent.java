package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0: the custom colour area of the theme settings: the preset key colours
 * (ThemePalettes.themeColors), the current one selected, and a button that opens the picker
 * (third, the picker's open flag).
 */
public final class VisibilityContent implements TripleArgLambda {
    public final byte kind;
    public ThemeConfig first;
    public ThemeSettings second;
    public StateHolder third;

    public VisibilityContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        List colors = ThemePalettes.themeColors;
        List names = new ArrayList(colors.size());
        int selected = -1;
        for (int index = 0; index < colors.size(); index++) {
            ValuePair pair = (ValuePair) colors.get(index);
            names.add(pair.first);
            if ((((Integer) pair.second) | 0xFF000000) == (first.keyColor | 0xFF000000)) {
                selected = index;
            }
        }
        ThemedComponents.tintedLabel("主题颜色", names, selected, second.isDarkTheme(), null, true, new ActionFunction() {
            @Override
            public Object invoke(Object index) {
                second.setThemeKeyColor((Integer) ((ValuePair) colors.get(((Number) index).intValue())).second);
                return Unit.INSTANCE;
            }
        }, composer, 0, 0x30);
        ThemedComponents.shapedButton("自定义颜色", true, false, new Dispatcher2() {
            @Override
            public Object invoke() {
                third.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
