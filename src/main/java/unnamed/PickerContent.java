package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A glass card in a dialog over the page: a title row and its content below, on a rounded fill of
 * the text colour's faint tint over the palette's background, scrolling when taller than the
 * window. Back, or a touch outside when dismissible, runs onClick, the dismiss request.
 */
public final class PickerContent {
    private PickerContent() {
    }

    /**
     * The dialog while visible; it closes when the card leaves the composition. containerColor and
     * titleColor 0 take the palette's; the other colours, dense and the elevation are not shown.
     */
    public static void pickerContent(boolean visible, Combinable modifier, String title, long containerColor, long titleColor, long textColor,
            boolean dismissible, NoArgFunction onClick, long iconColor, long borderColor, boolean dense, float elevation, CoroutineScope content,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1551289470);
        boolean rebuild = composer.changed(modifier) | composer.changed(title) | composer.changedLong(containerColor)
                | composer.changedLong(titleColor) | composer.changedInstance(content);
        boolean any = composer.changedBoolean(visible) | rebuild | composer.changedInstance(onClick) | composer.changedBoolean(dismissible);
        if (!composer.shouldExecute(changed & 1, any)) {
            composer.skipToGroupEnd();
        } else if (visible) {
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.EMPTY || rebuild) {
                remembered = dialog((Context) composer.consume(PlatformLocals.context), modifier, title, containerColor, titleColor, content,
                        (Palette) composer.consume(Palettes.LOCAL), (TypographySet) composer.consume(TextThemes.LOCAL));
                composer.updateRememberedValue(remembered);
            }
            Dialog dialog = (Dialog) remembered;
            dialog.setCanceledOnTouchOutside(dismissible);
            dialog.setOnCancelListener(d -> onClick.invoke());
            Effects.disposableEffect(dialog, new ActionFunction() {
                @Override
                public Object invoke(Object scope) {
                    dialog.show();
                    return (Releasable) dialog::dismiss;
                }
            }, composer);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                pickerContent(visible, modifier, title, containerColor, titleColor, textColor, dismissible, onClick, iconColor, borderColor, dense,
                        elevation, content, (Composer) again, changed | 1, defaults);
                return Unit.INSTANCE;
            };
        }
    }

    /** A dialog as wide as the window, composing the card on its own with the page's palette and text styles. */
    private static Dialog dialog(Context context, Combinable modifier, String title, long containerColor, long titleColor, CoroutineScope content,
            Palette palette, TypographySet type) {
        long fill = containerColor != 0L ? containerColor : PackedColor.withAlpha(palette.textColor(), 0.06F);
        long titleFill = titleColor != 0L ? titleColor : palette.textColor();
        Combinable card = ArrangeUtil.padding(modifier != null ? modifier : NoOpModifier.INSTANCE, 16.0F).andThen(Sizing.fillWidth);
        card = Backgrounds.withBackground(Backgrounds.withBackground(card, palette.background(), 20.0F, null, 0), fill, 20.0F, null, 0);
        // A card taller than the window scrolls within it.
        card = ArrangeUtil.padding(Draggables.verticalScroll(card, new MutableFloatState(0.0F)), 16.0F);
        Combinable cardModifier = card;
        ComposeView view = new ComposeView(context);
        view.contentState = UtilityHelpers.stateOf(null);
        view.setContent((c, b) -> {
            Composer composer = (Composer) c;
            composer.startProviders(new ProvidedEntry[]{Palettes.LOCAL.provides(palette), TextThemes.LOCAL.provides(type)});
            BoxHelpers.emit(cardModifier, ColumnLayout.columnMeasurePolicy(ArrangeUtil.spacedBy(8.0F), LayoutKeys.rowStart, composer, 0),
                    (s, inner, bits) -> {
                        TextComponent.text(title, Sizing.fillWidth, titleFill, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, type.bodyStyle(),
                                (Composer) inner, 0, 0, 131066);
                        content.invoke(inner, 0);
                        return Unit.INSTANCE;
                    }, null, composer, 0);
            composer.endProviders();
            return Unit.INSTANCE;
        });
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
