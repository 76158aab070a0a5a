package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * The window insets of the composed view as state, one holder per view (kept in
 * InsetsRegistry.views): status bars (colorScheme), navigation bars (typography), display cutout
 * (shapes) and the keyboard (animation). The view's insets listener keeps them current.
 */
public final class ThemeLocals {
    public final Insets colorScheme = new Insets(WindowInsets.Type.statusBars());
    public final Insets typography = new Insets(WindowInsets.Type.navigationBars());
    public final Insets shapes = new Insets(WindowInsets.Type.displayCutout());
    public final Insets animation = new Insets(WindowInsets.Type.ime());

    /** The insets of the view that composes this content, listened to from the first call. */
    public static ThemeLocals current(Composer composer) {
        View view = (View) composer.consume(ViewLocals.view);
        synchronized (InsetsRegistry.views) {
            ThemeLocals holder = (ThemeLocals) InsetsRegistry.views.get(view);
            if (holder == null) {
                ThemeLocals created = new ThemeLocals();
                holder = created;
                InsetsRegistry.views.put(view, holder);
                view.setOnApplyWindowInsetsListener((v, insets) -> {
                    created.update(insets);
                    return v.onApplyWindowInsets(insets);
                });
                WindowInsets now = view.getRootWindowInsets();
                if (now != null) {
                    holder.update(now);
                }
                view.requestApplyInsets();
            }
            return holder;
        }
    }

    public final void update(WindowInsets insets) {
        for (Insets part : new Insets[]{colorScheme, typography, shapes, animation}) {
            part.value.setValue(InsetValues.of(insets.getInsets(part.type)));
            part.expanded.setValue(insets.isVisible(part.type));
        }
    }

    /** One inset type: its sizes in pixels and whether it shows. */
    public static final class Insets implements WindowEdgeInsets {
        public final int type;
        public final MutableValue value = new MutableValue(new InsetValues(0, 0, 0, 0));
        public final MutableValue expanded = new MutableValue(Boolean.FALSE);

        public Insets(int type) {
            this.type = type;
        }

        public final InsetValues sizes() {
            return (InsetValues) value.getValue();
        }

        /** The bottom size, as the keyboard's height. */
        public final Extent dimens() {
            return new Extent(sizes().bottom);
        }

        @Override
        public final int a(DensityUnitConverter density) {
            return sizes().top;
        }

        @Override
        public final int b(DensityUnitConverter density) {
            return sizes().bottom;
        }

        @Override
        public final int c(DensityUnitConverter density, LayoutDirection layoutDirection) {
            return sizes().left;
        }

        @Override
        public final int d(DensityUnitConverter density, LayoutDirection layoutDirection) {
            return sizes().right;
        }
    }

    /** A size in pixels. */
    public static final class Extent {
        public final int dp;

        public Extent(int dp) {
            this.dp = dp;
        }
    }
}
