package unnamed;

/**
 * A colour role of a scheme spec. Each selector takes the scheme (an EvalContext) and gives one
 * part of the role: its palette, chroma multiplier, background, tone, second background, contrast
 * curve, tone pair and opacity. Optional parts may be null.
 */
public final class Branch {
    public final String name;
    public final ActionFunction valueSelector;
    public final ActionFunction weightSelector;
    public final ActionFunction branchSelector;
    public final ActionFunction amountSelector;
    public final ActionFunction fallbackSelector;
    public final ActionFunction value3Selector;
    public final ActionFunction value2Selector;
    public ActionFunction numberSelector;
    /** The shared spec flags of related roles. */
    public final int flags;

    public Branch(String name, ActionFunction valueSelector, ActionFunction weightSelector, ActionFunction branchSelector, ActionFunction amountSelector,
            ActionFunction fallbackSelector, ActionFunction value3Selector, ActionFunction value2Selector, int flags) {
        this.name = name;
        this.valueSelector = valueSelector;
        this.weightSelector = weightSelector;
        this.branchSelector = branchSelector;
        this.amountSelector = amountSelector;
        this.fallbackSelector = fallbackSelector;
        this.value3Selector = value3Selector;
        this.value2Selector = value2Selector;
        this.flags = flags;
    }

    /**
     * A copy of source with the given parts; each set bit of keep (bit 0 the name, then the eight
     * selectors in field order) keeps the part of source instead.
     */
    public static Branch derive(Branch source, String name, ActionFunction valueSelector, ActionFunction weightSelector, ActionFunction branchSelector,
            ActionFunction amountSelector, ActionFunction fallbackSelector, ActionFunction value3Selector, ActionFunction value2Selector,
            ActionFunction numberSelector, int keep) {
        Branch copy = new Branch((keep & 1) != 0 ? source.name : name,
                (keep & 2) != 0 ? source.valueSelector : valueSelector,
                (keep & 4) != 0 ? source.weightSelector : weightSelector,
                (keep & 8) != 0 ? source.branchSelector : branchSelector,
                (keep & 16) != 0 ? source.amountSelector : amountSelector,
                (keep & 32) != 0 ? source.fallbackSelector : fallbackSelector,
                (keep & 64) != 0 ? source.value3Selector : value3Selector,
                (keep & 128) != 0 ? source.value2Selector : value2Selector,
                source.flags);
        copy.numberSelector = (keep & 256) != 0 ? source.numberSelector : numberSelector;
        return copy;
    }
    /** Background roles avoid the tones 50 to 59, except the fixed dim roles. */
    public final boolean isBackground() {
        return (flags & 4) == 0;
    }

    /**
     * The tone of this role in a scheme: its own tone, moved to keep its tone pair's delta and to
     * reach its contrast curve against its background, or both backgrounds when it has two.
     */
    public final double toneFor(EvalContext scheme) {
        TonePair pair = value2Selector != null ? (TonePair) value2Selector.apply(scheme) : null;
        Branch background = branchSelector != null ? (Branch) branchSelector.apply(scheme) : null;
        ContrastSteps curve = value3Selector != null ? (ContrastSteps) value3Selector.apply(scheme) : null;
        double tone;
        if (pair != null) {
            PairPolarity polarity = pair.polarity;
            double delta = polarity == PairPolarity.DARKER || (polarity == PairPolarity.RELATIVE_LIGHTER && scheme.isDark)
                    || (polarity == PairPolarity.RELATIVE_DARKER && !scheme.isDark) ? -pair.delta : pair.delta;
            boolean amRoleA = name.equals(pair.roleA.name);
            Branch self = amRoleA ? pair.roleA : pair.roleB;
            double reference = (amRoleA ? pair.roleB : pair.roleA).toneFor(scheme);
            double relative = amRoleA ? delta : -delta;
            tone = ((Number) self.amountSelector.apply(scheme)).doubleValue();
            if (pair.constraint == PairConstraint.EXACT) {
                tone = clamp(0.0d, 100.0d, reference + relative);
            } else if (pair.constraint == PairConstraint.NEARER) {
                tone = relative > 0.0d ? clamp(0.0d, 100.0d, clamp(reference, reference + relative, tone))
                        : clamp(0.0d, 100.0d, clamp(reference + relative, reference, tone));
            } else {
                tone = relative > 0.0d ? clamp(reference + relative, 100.0d, tone) : clamp(0.0d, reference + relative, tone);
            }
            if (background != null && curve != null) {
                double bgTone = background.toneFor(scheme);
                double ratio = curve.get(scheme.contrastLevel);
                if (!(UiHelpers.contrastRatio(bgTone, tone) >= ratio && scheme.contrastLevel >= 0.0d)) {
                    tone = LayoutUtilsKt.chooseContrastColor(bgTone, ratio);
                }
            }
            return avoidAwkwardTones(tone);
        }
        tone = ((Number) amountSelector.apply(scheme)).doubleValue();
        if (background == null || curve == null) {
            return tone;
        }
        double bgTone = background.toneFor(scheme);
        double ratio = curve.get(scheme.contrastLevel);
        if (!(UiHelpers.contrastRatio(bgTone, tone) >= ratio && scheme.contrastLevel >= 0.0d)) {
            tone = LayoutUtilsKt.chooseContrastColor(bgTone, ratio);
        }
        tone = avoidAwkwardTones(tone);
        Branch second = fallbackSelector != null ? (Branch) fallbackSelector.apply(scheme) : null;
        if (second == null) {
            return tone;
        }
        double bgTone2 = second.toneFor(scheme);
        double upper = Math.max(bgTone, bgTone2);
        double lower = Math.min(bgTone, bgTone2);
        if (UiHelpers.contrastRatio(upper, tone) >= ratio && UiHelpers.contrastRatio(lower, tone) >= ratio) {
            return tone;
        }
        Double light = UiHelpers.lighterTone(upper, ratio);
        Double dark = UiHelpers.darkerTone(lower, ratio);
        if (Math.round(bgTone) < 60 || Math.round(bgTone2) < 60) {
            return light == null ? 100.0d : light;
        }
        if (light != null && dark == null) {
            return light;
        }
        return dark == null ? 0.0d : dark;
    }

    private double avoidAwkwardTones(double tone) {
        if (!isBackground() || name.endsWith("_fixed_dim")) {
            return tone;
        }
        return tone >= 57.0d ? clamp(65.0d, 100.0d, tone) : clamp(0.0d, 49.0d, tone);
    }

    private static double clamp(double min, double max, double value) {
        return value < min ? min : Math.min(value, max);
    }
}
