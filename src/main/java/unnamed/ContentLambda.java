package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.elvetor.circular.ui.activity.MainActivity;

/**
 * Composable content. Kind 0 is the body of the navigation host: the open dialog, info page or
 * sub-page when one is selected, else the selected page's sections. Kind 19 is the content of a
 * link row, its address in the accent colour. As the content of an animated switch it is the
 * same for every target state.
 */
public final class ContentLambda implements CoroutineScope {
    public final byte kind;
    public MainActivity activity;
    public String url;
    public Dispatcher2 onClick;

    public ContentLambda(byte kind) {
        this.kind = kind;
    }

    public final Object invoke(ContentScope scope, Object targetState, Composer composer, int changed) {
        return invoke(composer, changed);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind != 0) {
            TextStyleSpec style = ((TypographySet) composer.consume(TextThemes.LOCAL)).labelStyle();
            long accent = ((Palette) composer.consume(Palettes.LOCAL)).accent();
            TextComponent.text(url, null, accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131066);
            return Unit.INSTANCE;
        }
        ThemeSettings settings = activity.getSettings();
        Page shown = (Page) settings.selectedPage.getValue();
        if (shown != null) {
            composer.startReplaceGroup(-1);
            showPage(settings, shown, composer);
            composer.endGroup(false);
            return Unit.INSTANCE;
        }
        int page = settings.opacityTarget.getIntValue();
        composer.startReplaceGroup(page);
        if (page == 1) {
            SimStyles.showStyleSection(settings, navigator(settings), composer, 0);
            ThemePalettes.ThemeSettings(settings, composer, 0);
        } else if (page < ThemeComponents.tabs.size()) {
            ThemedComponents.titleText(((GlassNavigationItem) ThemeComponents.tabs.get(page)).label, null, composer, 0, 2);
        } else {
            ThemedComponents.titleText("Circular", null, composer, 0, 2);
        }
        composer.endGroup(false);
        return Unit.INSTANCE;
    }

    /** A dialog or info page shows its text and a close button; a sub-page its title and a back button. */
    private void showPage(ThemeSettings settings, Page shown, Composer composer) {
        ThemedComponents.titleText(shown.title(), null, composer, 0, 2);
        if (shown instanceof MessageDialogState dialog) {
            ThemedComponents.plainText(dialog.message(), composer, 0);
        } else if (shown instanceof InfoPage info) {
            ThemedComponents.plainText(info.message(), composer, 0);
        }
        ThemedComponents.shapedButton(shown instanceof SettingsPage ? "返回" : "关闭", true, false, new Dispatcher2() {
            @Override
            public Object invoke() {
                settings.setSelectedPage(null);
                return Unit.INSTANCE;
            }
        }, composer, 0, 0);
    }

    /**
     * The navigator of the page's rows: a SettingsPage opens that sub-page, false closes the
     * shown one, and an address opens in the browser.
     */
    private Evaluator navigator(ThemeSettings settings) {
        return new Evaluator() {
            @Override
            public Object invoke(Object target) {
                if (target instanceof Page page) {
                    settings.setSelectedPage(page);
                } else if (target instanceof String address) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
                } else {
                    settings.setSelectedPage(null);
                }
                return Unit.INSTANCE;
            }
        };
    }
}
