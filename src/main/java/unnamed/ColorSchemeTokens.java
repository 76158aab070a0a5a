/*
 * Builds a colour scheme's named roles as Branch objects. Each getter calls its superclass version
 * and passes that result to PreferenceHelper.applySpec, together with a fixed spec key and a
 * freshly built replacement Branch. A replacement Branch carries a role name, seven optional tone
 * slots filled with ToneSource or ToneLink objects, and a trailing integer; slot five is null in
 * every Branch built directly here. Links receive this scheme before use, so they hold a reference
 * back to it. The dim roles derive from the error, primary, secondary and tertiary getters, and
 * static helpers pick contrast steps and search tones by sampling LayerUtils.
 */
package unnamed;

public final class ColorSchemeTokens extends TokenSet {

    // Steps the tone one unit at a time until the sampled value reaches the target, keeping the best tone seen.
    public static double searchToneForContrast(double hue, double towardTone, double bounds, boolean findLowerTone) {
        double bestTone;
        // The start tone is sampled first; when its contrast already meets the target, the loop
        // body never runs and the start tone comes back unchanged.
        ContrastSample currentSample = LayerUtils.sample(hue, towardTone, bounds);
        bestTone = bounds;
        double bestContrast = currentSample.contrast;
        // A sample replaces the best only when its contrast is strictly higher, so the result is
        // the highest-contrast tone seen (the earliest one on ties), even if the target is never
        // reached.
        while (bestContrast < towardTone) {
            // The range test runs before each step, so one sample can land just outside 0..100,
            // for example 101 after stepping up from 100; both callers clamp the result
            // afterwards.
            if (bounds < 0 || bounds > 100) {
                break;
            }
            // Moving down from a start of 100 samples 99, 98 and so on; moving up from 0 samples
            // 1, 2 and so on.
            bounds += findLowerTone ? -1 : 1;
            ContrastSample sample = LayerUtils.sample(hue, towardTone, bounds);
            if (bestContrast < sample.contrast) {
                bestContrast = sample.contrast;
                bestTone = bounds;
            }
        }
        return bestTone;
    }

    /**
     * Matches the tone by exact double equality against a fixed list, so only those exact values
     * get their own steps. Any other value, including one above 21.0, takes the fallback below:
     * 5.0 gives (5.0, 5.0, 7.0, 21.0) and 30.0 gives (30.0, 30.0, 7.0, 21.0), while 21.0 itself
     * gives all four at 21.0.
     */
    public static ContrastSteps getTonePair(double tone) {
        if (tone == 1.5) {
            return new ContrastSteps(1.5, 1.5, 3.0, 5.5);
        }
        if (tone == 3.0) {
            return new ContrastSteps(3.0, 3.0, 4.5, 7.0);
        }
        if (tone == 4.5) {
            return new ContrastSteps(4.5, 4.5, 7.0, 11.0);
        }
        if (tone == 6.0) {
            return new ContrastSteps(6.0, 6.0, 7.0, 11.0);
        }
        if (tone == 7.0) {
            return new ContrastSteps(7.0, 7.0, 11.0, 21.0);
        }
        if (tone == 9.0) {
            return new ContrastSteps(9.0, 9.0, 11.0, 21.0);
        }
        if (tone == 11.0) {
            return new ContrastSteps(11.0, 11.0, 21.0, 21.0);
        }
        if (tone != 21.0) {
            return new ContrastSteps(tone, tone, 7.0, 21.0);
        }
        return new ContrastSteps(21.0, 21.0, 21.0, 21.0);
    }

    // Bits 2 and 4 of toneDelta select the default lower and upper bounds.
    public static double findLightTone(ColorSchemeTokens $this$findLightTone, TonePalette spec, int toneDelta) {
        // The two masks widen the clamp separately: toneDelta 0 gives 61..90, 2 gives 0..90, 4
        // gives 61..100 and 6 gives 0..100.
        double min = (toneDelta & 2) != 0 ? 0.0 : 61.0;
        double max;
        if ((toneDelta & 4) != 0) {
            max = 100.0;
        }
        else {
            max = 90.0;
        }
        // The palette chroma is the contrast target and the search walks down from 100; with
        // toneDelta 0, a found tone of 95 is clamped to 90 and one of 40 is clamped to 61.
        return UtilityHelpers.coerceInDouble(searchToneForContrast(spec.hue, spec.chroma * 1.0, 100.0, true), min, max);
    }

    public static double findDarkTone(TonePalette spec) {
        // Runs the same search walking up from 0 and clamps to the full 0..100 range, so a tone
        // sampled one step past 100 still comes back as 100.
        return UtilityHelpers.coerceInDouble(searchToneForContrast(spec.hue, spec.chroma, 0.0, false), 0.0, 100.0);
    }

    /**
     * Fills slots one and six with ToneSourceA and slots three and four with ToneLinkA objects;
     * like the other roles with trailing value 840, it leaves slot seven empty.
     */
    @Override
    public final Branch getSecondaryContainer() {
        // Each call allocates new links and a new Branch, and each link receives this scheme
        // before the Branch is constructed, so nothing built here is shared between calls.
        ToneLinkA firstLink = new ToneLinkA((byte) 0x01);
        firstLink.scheme = this;
        ToneLinkA secondLink = new ToneLinkA((byte) 0x02);
        secondLink.scheme = this;
        return PreferenceHelper.applySpec(super.getSecondaryContainer(), ComparableKey.SPEC_2026, new Branch("secondary_container",
                new ToneSourceA((byte) 23),
                null,
                firstLink,
                secondLink,
                null,
                new ToneSourceA((byte) 24),
                null,
                840));
    }

    /**
     * Only slots one and four are filled, both with ToneSourceC and no links, so no back-reference
     * to the scheme is needed.
     */
    @Override
    public final Branch getSurface() {
        return PreferenceHelper.applySpec(super.getSurface(), ComparableKey.SPEC_2026, new Branch("surface",
                new ToneSourceC((byte) 0x12),
                null,
                null,
                new ToneSourceC((byte) 0x13),
                null,
                null,
                null,
                984));
    }

    /**
     * Like the other roles with trailing value 976, this fills slots one, two and four with
     * sources and no links; here slot one is a ToneSourceB and the others are ToneSourceC.
     */
    @Override
    public final Branch getSurfaceBright() {
        return PreferenceHelper.applySpec(super.getSurfaceBright(), ComparableKey.SPEC_2026, new Branch("surface_bright",
                new ToneSourceB((byte) 0x12),
                new ToneSourceC((byte) 0x0C),
                null,
                new ToneSourceC((byte) 0x0D),
                null,
                null,
                null,
                976));
    }

    /**
     * Slots one and two use ToneSourceB and slot four uses ToneSourceC.
     */
    @Override
    public final Branch getSurfaceContainer() {
        return PreferenceHelper.applySpec(super.getSurfaceContainer(), ComparableKey.SPEC_2026, new Branch("surface_container",
                new ToneSourceB((byte) 0x0B),
                new ToneSourceB((byte) 0x13),
                null,
                new ToneSourceC((byte) 0x0E),
                null,
                null,
                null,
                976));
    }

    /**
     * All three filled slots use ToneSourceA.
     */
    @Override
    public final Branch getSurfaceContainerHigh() {
        return PreferenceHelper.applySpec(super.getSurfaceContainerHigh(), ComparableKey.SPEC_2026, new Branch("surface_container_high",
                new ToneSourceA((byte) 10),
                new ToneSourceA((byte) 11),
                null,
                new ToneSourceA((byte) 12),
                null,
                null,
                null,
976));
    }

    /**
     * Same layout as surface_container_high, with different ToneSourceA kinds.
     */
    @Override
    public final Branch getSurfaceContainerHighest() {
        return PreferenceHelper.applySpec(super.getSurfaceContainerHighest(), ComparableKey.SPEC_2026, new Branch("surface_container_highest",
                new ToneSourceA((byte) 27),
                new ToneSourceA((byte) 28),
                null,
                new ToneSourceA((byte) 29),
                null,
                null,
                null,
976));
    }

    /**
     * Same three-slot layout, using only ToneSourceB.
     */
    @Override
    public final Branch getSurfaceDim() {
        return PreferenceHelper.applySpec(super.getSurfaceDim(), ComparableKey.SPEC_2026, new Branch("surface_dim",
                new ToneSourceB((byte) 12),
                new ToneSourceB((byte) 13),
                null,
                new ToneSourceB((byte) 14),
                null,
                null,
                null,
976));
    }

    /**
     * Fills five slots: ToneSourceB in slots one, four and six, and ToneLinkA links in slots three
     * and seven. The trailing 584 recurs on primary, secondary, error and primary_fixed_dim, and
     * each of those also fills slot seven with a link.
     */
    @Override
    public final Branch getTertiary() {
        ToneLinkA firstLink = new ToneLinkA((byte) 13);
        firstLink.scheme = this;
        ToneLinkA secondLink = new ToneLinkA((byte) 14);
        secondLink.scheme = this;
        return PreferenceHelper.applySpec(super.getTertiary(), ComparableKey.SPEC_2026, new Branch("tertiary",
                new ToneSourceB((byte) 15),
                null,
                firstLink,
                new ToneSourceB((byte) 16),
                null,
                new ToneSourceB((byte) 17),
                secondLink,
                584));
    }

    /**
     * Uses a single ToneLinkB in slot three and ToneSourceC in slots one, four and six.
     */
    @Override
    public final Branch getTertiaryContainer() {
        ToneLinkB link = new ToneLinkB((byte) 19);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getTertiaryContainer(), ComparableKey.SPEC_2026, new Branch("tertiary_container",
                new ToneSourceC((byte) 25),
                null,
                link,
                new ToneSourceC((byte) 26),
                null,
                new ToneSourceC((byte) 27),
                null,
                840));
    }

    /**
     * Derived from getError(), so any change to the error role carries into error_dim; only the
     * name and trailing value are supplied here.
     */
    @Override
    public final Branch getErrorDim() {
        return PreferenceHelper.applySpec(super.getErrorDim(), ComparableKey.SPEC_2026, Branch.derive(getError(), "error_dim", null, null, null, null, null, null, null, null, 1022));
    }

    @Override
    public final Branch getPrimaryDim() {
        // Calls getPrimary(), so each call rebuilds the primary Branch and its links before
        // deriving from it.
        return PreferenceHelper.applySpec(super.getPrimaryDim(), ComparableKey.SPEC_2026, Branch.derive(getPrimary(), "primary_dim", null, null, null, null, null, null, null, null, 1022));
    }

    @Override
    public final Branch getSecondaryDim() {
        // Same derivation, from getSecondary().
        return PreferenceHelper.applySpec(super.getSecondaryDim(), ComparableKey.SPEC_2026, Branch.derive(getSecondary(), "secondary_dim", null, null, null, null, null, null, null, null, 1022));
    }

    @Override
    public final Branch getTertiaryDim() {
        // Same derivation, from getTertiary().
        return PreferenceHelper.applySpec(super.getTertiaryDim(), ComparableKey.SPEC_2026, Branch.derive(getTertiary(), "tertiary_dim", null, null, null, null, null, null, null, null, 1022));
    }

    /**
     * Three ToneLinkB objects fill slots three, four and seven, while slot one holds a ToneSourceC
     * and slot six a ToneSourceA.
     */
    @Override
    public final Branch getError() {
        ToneLinkB firstLink = new ToneLinkB((byte) 14);
        firstLink.scheme = this;
        ToneLinkB secondLink = new ToneLinkB((byte) 20);
        secondLink.scheme = this;
        ToneLinkB thirdLink = new ToneLinkB((byte) 25);
        thirdLink.scheme = this;
        return PreferenceHelper.applySpec(super.getError(), ComparableKey.SPEC_2026, new Branch("error",
                new ToneSourceC((byte) 11),
                null,
                firstLink,
                secondLink,
                null,
                new ToneSourceA((byte) 0x05),
                thirdLink,
                584));
    }

    /**
     * Two ToneLinkA links fill slots three and four, ToneSourceA fills slots one and six, and slot
     * seven stays empty.
     */
    @Override
    public final Branch getErrorContainer() {
        ToneLinkA firstLink = new ToneLinkA((byte) 0x03);
        firstLink.scheme = this;
        ToneLinkA secondLink = new ToneLinkA((byte) 0x04);
        secondLink.scheme = this;
        return PreferenceHelper.applySpec(super.getErrorContainer(), ComparableKey.SPEC_2026, new Branch("error_container",
                new ToneSourceA((byte) 25),
                null,
                firstLink,
                secondLink,
                null,
                new ToneSourceA((byte) 26),
                null,
                840));
    }

    /**
     * Shared by the roles with trailing value 876: a source in slot one, a link in slot three, a
     * source in slot six, and every other slot null.
     */
    @Override
    public final Branch getOnError() {
        ToneLinkA link = new ToneLinkA((byte) 0x07);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnError(), ComparableKey.SPEC_2026, new Branch("on_error",
                new ToneSourceB((byte) 0x02),
                null,
                link,
                null,
                null,
                new ToneSourceB((byte) 0x03),
                null,
                876));
    }

    /**
     * Same layout as on_error, with ToneSourceB in both source slots.
     */
    @Override
    public final Branch getOnErrorContainer() {
        ToneLinkA link = new ToneLinkA((byte) 6);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnErrorContainer(), ComparableKey.SPEC_2026, new Branch("on_error_container",
                new ToneSourceB((byte) 0),
                null,
                link,
                null,
                null,
                new ToneSourceB((byte) 1),
                null,
876));
    }

    /**
     * Same layout, but slot one is a ToneSourceA while slot six is a ToneSourceB.
     */
    @Override
    public final Branch getOnPrimary() {
        ToneLinkA link = new ToneLinkA((byte) 0x05);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnPrimary(), ComparableKey.SPEC_2026, new Branch("on_primary",
                new ToneSourceA((byte) 20),
                null,
                link,
                null,
                null,
                new ToneSourceB((byte) 0x04),
                null,
876));
    }

    /**
     * Same layout, with a ToneLinkB in slot three.
     */
    @Override
    public final Branch getOnPrimaryContainer() {
        ToneLinkB link = new ToneLinkB((byte) 27);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnPrimaryContainer(), ComparableKey.SPEC_2026, new Branch("on_primary_container",
                new ToneSourceA((byte) 16),
                null,
                link,
                null,
                null,
                new ToneSourceA((byte) 17),
                null,
876));
    }

    /**
     * Same layout, with ToneSourceC sources and a ToneLinkB link.
     */
    @Override
    public final Branch getOnPrimaryFixed() {
        ToneLinkB link = new ToneLinkB((byte) 21);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnPrimaryFixed(), ComparableKey.SPEC_2026, new Branch("on_primary_fixed",
                new ToneSourceC((byte) 28),
                null,
                link,
                null,
                null,
                new ToneSourceC((byte) 29),
                null,
876));
    }

    /**
     * Same layout, with ToneSourceA sources and a ToneLinkA link.
     */
    @Override
    public final Branch getOnSecondary() {
        ToneLinkA link = new ToneLinkA((byte) 0);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnSecondary(), ComparableKey.SPEC_2026, new Branch("on_secondary",
                new ToneSourceA((byte) 21),
                null,
                link,
                null,
                null,
                new ToneSourceA((byte) 22),
                null,
876));
    }

    /**
     * Same layout, with ToneSourceB sources.
     */
    @Override
    public final Branch getOnSecondaryContainer() {
        ToneLinkA link = new ToneLinkA((byte) 9);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnSecondaryContainer(), ComparableKey.SPEC_2026, new Branch("on_secondary_container",
                new ToneSourceB((byte) 7),
                null,
                link,
                null,
                null,
                new ToneSourceB((byte) 8),
                null,
876));
    }

    /**
     * The roles with trailing value 868 also fill slot two, here with a ToneSourceC, alongside a
     * ToneLinkB in slot three.
     */
    @Override
    public final Branch getOnSurface() {
        ToneLinkB link = new ToneLinkB((byte) 12);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnSurface(), ComparableKey.SPEC_2026, new Branch("on_surface",
                new ToneSourceC((byte) 15),
                new ToneSourceC((byte) 16),
                link,
                null,
                null,
                new ToneSourceC((byte) 17),
                null,
868));
    }

    /**
     * Same 868 layout, using ToneSourceA.
     */
    @Override
    public final Branch getOnSurfaceVariant() {
        ToneLinkB link = new ToneLinkB((byte) 24);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnSurfaceVariant(), ComparableKey.SPEC_2026, new Branch("on_surface_variant",
                new ToneSourceA((byte) 7),
                new ToneSourceA((byte) 8),
                link,
                null,
                null,
                new ToneSourceA((byte) 9),
                null,
868));
    }

    /**
     * Same 876 layout as on_secondary_container, with different kinds.
     */
    @Override
    public final Branch getOnTertiaryContainer() {
        ToneLinkA link = new ToneLinkA((byte) 8);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOnTertiaryContainer(), ComparableKey.SPEC_2026, new Branch("on_tertiary_container",
                new ToneSourceB((byte) 5),
                null,
                link,
                null,
                null,
                new ToneSourceB((byte) 6),
                null,
876));
    }

    /**
     * 868 layout, with ToneSourceA in slots one, two and six.
     */
    @Override
    public final Branch getOutline() {
        ToneLinkB link = new ToneLinkB((byte) 23);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOutline(), ComparableKey.SPEC_2026, new Branch("outline",
                new ToneSourceA((byte) 3),
                new ToneSourceA((byte) 4),
                link,
                null,
                null,
                new ToneSourceA((byte) 6),
                null,
868));
    }

    /**
     * Same as outline, with different ToneSourceA kinds and a different link kind.
     */
    @Override
    public final Branch getOutlineVariant() {
        ToneLinkB link = new ToneLinkB((byte) 26);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getOutlineVariant(), ComparableKey.SPEC_2026, new Branch("outline_variant",
                new ToneSourceA((byte) 13),
                new ToneSourceA((byte) 14),
                link,
                null,
                null,
                new ToneSourceA((byte) 15),
                null,
868));
    }

    /**
     * Five-slot 584 layout with ToneSourceC sources and two ToneLinkB links in slots three and
     * seven; primary_dim is derived from this result.
     */
    @Override
    public final Branch getPrimary() {
        ToneLinkB firstLink = new ToneLinkB((byte) 13);
        firstLink.scheme = this;
        ToneLinkB secondLink = new ToneLinkB((byte) 15);
        secondLink.scheme = this;
        return PreferenceHelper.applySpec(super.getPrimary(), ComparableKey.SPEC_2026, new Branch("primary",
                new ToneSourceC((byte) 20),
                null,
                firstLink,
                new ToneSourceC((byte) 21),
                null,
                new ToneSourceC((byte) 22),
                secondLink,
                584));
    }

    /**
     * An 840 layout that puts a source, not a link, in slot four.
     */
    @Override
    public final Branch getPrimaryContainer() {
        ToneLinkB link = new ToneLinkB((byte) 22);
        link.scheme = this;
        return PreferenceHelper.applySpec(super.getPrimaryContainer(), ComparableKey.SPEC_2026, new Branch("primary_container",
                new ToneSourceA((byte) 0),
                null,
                link,
                new ToneSourceA((byte) 1),
                null,
                new ToneSourceA((byte) 2),
                null,
840));
    }

    /**
     * 840 layout with two ToneLinkB links in slots three and four.
     */
    @Override
    public final Branch getPrimaryFixed() {
        ToneLinkB firstLink = new ToneLinkB((byte) 28);
        firstLink.scheme = this;
        ToneLinkB secondLink = new ToneLinkB((byte) 29);
        secondLink.scheme = this;
        return PreferenceHelper.applySpec(super.getPrimaryFixed(), ComparableKey.SPEC_2026, new Branch("primary_fixed",
                new ToneSourceA((byte) 18),
                null,
                firstLink,
                secondLink,
                null,
                new ToneSourceA((byte) 19),
                null,
840));
    }

    /**
     * 584 layout with ToneSourceB sources and three ToneLinkA links.
     */
    @Override
    public final Branch getPrimaryFixedDim() {
        ToneLinkA firstLink = new ToneLinkA((byte) 10);
        firstLink.scheme = this;
        ToneLinkA secondLink = new ToneLinkA((byte) 11);
        secondLink.scheme = this;
        ToneLinkA thirdLink = new ToneLinkA((byte) 12);
        thirdLink.scheme = this;
        return PreferenceHelper.applySpec(super.getPrimaryFixedDim(), ComparableKey.SPEC_2026, new Branch("primary_fixed_dim",
                new ToneSourceB((byte) 0x09),
                null,
                firstLink,
                secondLink,
                null,
                new ToneSourceB((byte) 0x0A),
                thirdLink,
                584));
    }

    /**
     * 584 layout with ToneSourceC sources and three ToneLinkB links in slots three, four and
     * seven; secondary_dim is derived from it.
     */
    @Override
    public final Branch getSecondary() {
        ToneLinkB firstLink = new ToneLinkB((byte) 16);
        firstLink.scheme = this;
        ToneLinkB secondLink = new ToneLinkB((byte) 17);
        secondLink.scheme = this;
        ToneLinkB thirdLink = new ToneLinkB((byte) 18);
        thirdLink.scheme = this;
        return PreferenceHelper.applySpec(super.getSecondary(), ComparableKey.SPEC_2026, new Branch("secondary",
                new ToneSourceC((byte) 23),
                null,
                firstLink,
                secondLink,
                null,
                new ToneSourceC((byte) 24),
                thirdLink,
584));
    }
}
