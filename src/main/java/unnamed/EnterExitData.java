package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parts of an enter or exit transition; each part is null when absent. hold keeps exited
 * content composed; effects holds further keyed effects.
 */
public final class EnterExitData {
    public final FadeData fade;
    public final SlideData slide;
    public final ShrinkData shrink;
    public final ScaleData scale;
    public final VeilData veil;
    public final boolean hold;
    public final Map effects;

    public EnterExitData(FadeData fade, SlideData slide, ShrinkData shrink, ScaleData scale, VeilData veil, boolean hold, Map effects) {
        this.fade = fade;
        this.slide = slide;
        this.shrink = shrink;
        this.scale = scale;
        this.veil = veil;
        this.hold = hold;
        this.effects = effects;
    }

    /** The parts given; mask bits 0 to 5 mark fade, slide, shrink, scale, veil and effects as absent. */
    public EnterExitData(FadeData fade, SlideData slide, ShrinkData shrink, ScaleData scale, VeilData veil, Map effects, int mask) {
        this((mask & 1) != 0 ? null : fade, (mask & 2) != 0 ? null : slide, (mask & 4) != 0 ? null : shrink, (mask & 8) != 0 ? null : scale,
                (mask & 16) != 0 ? null : veil, false, (mask & 32) != 0 || effects == null ? Collections.emptyMap() : effects);
    }

    /** Each part of this, or of other where this has none; effects of both, this winning. */
    public final EnterExitData plus(EnterExitData other) {
        Map merged = new LinkedHashMap(other.effects);
        merged.putAll(this.effects);
        return new EnterExitData(this.fade != null ? this.fade : other.fade, this.slide != null ? this.slide : other.slide,
                this.shrink != null ? this.shrink : other.shrink, this.scale != null ? this.scale : other.scale,
                this.veil != null ? this.veil : other.veil, this.hold || other.hold, merged);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EnterExitData)) {
            return false;
        }
        EnterExitData data = (EnterExitData) other;
        return Comparisons.equal(this.fade, data.fade) && Comparisons.equal(this.slide, data.slide) && Comparisons.equal(this.shrink, data.shrink)
                && Comparisons.equal(this.scale, data.scale) && Comparisons.equal(this.veil, data.veil) && this.hold == data.hold
                && this.effects.equals(data.effects);
    }

    @Override
    public final int hashCode() {
        Object[] parts = {this.fade, this.slide, this.shrink, this.scale, this.veil, this.hold, this.effects};
        return java.util.Arrays.hashCode(parts);
    }
}
