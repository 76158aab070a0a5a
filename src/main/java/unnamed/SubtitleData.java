package unnamed;

/**
 * Kind 9: the body of ThemedComponents.infoRow, its subtitle (when there is one) above the row's
 * value content.
 */
public final class SubtitleData implements TripleArgLambda {
    /** The column scope the value content is composed in. */
    public static final Scope COLUMN = new Scope() {
    };

    public final byte kind;
    public String subtitle;
    public SettingValue value;

    public SubtitleData(byte kind) {
        this.kind = kind;
    }

    /** The content of the info row's value area; scope is the area's. */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 0x10)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (subtitle != null) {
            TextStyleSpec style = ((TypographySet) composer.consume(TextThemes.LOCAL)).labelStyle();
            long color = ((Palette) composer.consume(Palettes.LOCAL)).mutedText();
            TextComponent.text(subtitle, ArrangeUtil.paddingSymmetric(NoOpModifier.INSTANCE, 8.0F, 0.0F, 2), color, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, null, style, composer, 0, 0, 131064);
        }
        value.invoke(COLUMN, composer, 6);
        return Unit.INSTANCE;
    }
}
