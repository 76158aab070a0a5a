/*
 * Shared helpers whose behaviour per instance is chosen by the kind byte. Kind 9 centres children
 * in arrange and arrangeRtl while other kinds use space-between placement, kind 21 always scales
 * in maxFloatPair, and toString names kinds 9, 10, 17 and 18. Static finders scan the
 * DisplayPosition and Capability registries. getPrefs opens the device-protected settings
 * preferences, writing defaults and migrating weight keys on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class LayoutHelper implements HorizontalArrangement, VerticalArrangement, Curve, ElementKey, ResourceProvider, Marker, EmptyMarker, EmptyValue {
    public static final LayoutHelper instance;
    public static final Config startAdapter;
    public static final Config endAdapter;
    public static final Config fillAdapter;
    public static final Lock lockAdapter;
    /**
     * Selects behaviour per instance; the shared instance built in the static block has kind 1.
     */
    public final byte kind;

    public LayoutHelper(byte i) {
        this.kind = i;
    }

    static {
        Config baseVerticalScrollLimits = new Config((byte) 2);
        startAdapter = baseVerticalScrollLimits;

        Config scrollToViewDescendant = new Config((byte) 3);
        endAdapter = scrollToViewDescendant;

        LayoutHelper arrangeLine = new LayoutHelper((byte) 1);
        instance = arrangeLine;

        Config boundsInfluenceWeight = new Config((byte) 5);
        fillAdapter = boundsInfluenceWeight;

        lockAdapter = new Lock();
    }

    /**
     * Linear scan of the entries. An unknown code returns DisplayPosition.fallback, never null.
     */
    public static DisplayPosition findByCode(int code) {
        Registry entries = DisplayPosition.entries;
        entries.getClass();
        ReadOnlyIterator iterator = new ReadOnlyIterator(entries);
        while (iterator.hasNext()) {
            DisplayPosition iconSizeType = (DisplayPosition) iterator.next();
            // The first entry with a matching code wins.
            if (iconSizeType.code == code) {
                return iconSizeType;
            }
        }
        return DisplayPosition.fallback;
    }

    public static Style pickStyle(boolean grouped, boolean capsule, boolean duo) {
        // duo outranks capsule and capsule outranks grouped: (true, true, false) gives CAPSULE,
        // and all false gives LAYERED.
        if (duo) {
            return Style.DUO;
        }
        if (capsule) {
            return Style.CAPSULE;
        }
        return grouped ? Style.GROUPED : Style.LAYERED;
    }

    public static Capability findByName(String name) {
        Registry entries = Capability.entries;
        entries.getClass();
        ReadOnlyIterator iterator = new ReadOnlyIterator(entries);
        while (iterator.hasNext()) {
            Capability sizeCapability = (Capability) iterator.next();
            // Exact, case-sensitive match; unlike findByCode, an unknown name throws instead of
            // returning a default.
            if (sizeCapability.id.equals(name)) {
                return sizeCapability;
            }
        }
        throw new IllegalArgumentException("Unknown capability group: " + name);
    }

    public final float easeOutCubic(float x) {
        // Example: x = 0.5 gives 1 - 0.5^3 = 0.875; x = 0 gives 0 and x = 1 gives 1.
        return 1.0F - (float) Math.pow(1.0F - x, 3.0);
    }

    public final float getFactor() {
        byte kind = this.kind;
        // Returns 0 for every kind.
        return 0.0F;
    }

    /** Center and SpaceBetween put no fixed gap between children. */
    @Override
    public final float spacing() {
        return 0.0F;
    }

    public final void arrange(DensityUnitConverter density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Kind 9 centres and every other kind, 10 included, uses space-between; the last argument
        // is true only when the direction is not Ltr.
        switch (this.kind) {
            case 9:
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangeUtil.placeCenter(totalSize, sizes, outPositions, false);
                    return;
                } else {
                    ArrangeUtil.placeCenter(totalSize, sizes, outPositions, true);
                    return;
                }
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangeUtil.placeSpaceBetween(totalSize, sizes, outPositions, false);
                    return;
                } else {
                    ArrangeUtil.placeSpaceBetween(totalSize, sizes, outPositions, true);
                    return;
                }
        }
    }

    public final void arrangeRtl(DensityUnitConverter density, int totalSize, int[] sizes, int[] outPositions) {
        // Unlike arrange, the last argument is always false, whatever the kind.
        switch (this.kind) {
            case 9:
                ArrangeUtil.placeCenter(totalSize, sizes, outPositions, false);
                return;
            default:
                ArrangeUtil.placeSpaceBetween(totalSize, sizes, outPositions, false);
        }
    }

    public final long maxFloatPair(long constraints, long absBounds) {
        switch (this.kind) {
            case 21: {
                // Kind 21 always packs the minimum scale into both halves: its raw float bits go
                // into the high 32 bits and again into the low 32 bits.
                float scale = ComposeHelpers.minScale(constraints, absBounds);
                return (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
            }
            default: {
                long packed;
                // Each long packs two floats, high half first. The fixed pair is used only when
                // both halves of constraints are at most those of absBounds: for example (100, 50)
                // within (200, 80) takes it, while (300, 50) falls back to minScale.
                if (Float.intBitsToFloat((int) (constraints >> 32)) <= Float.intBitsToFloat((int) (absBounds >> 32)) && Float.intBitsToFloat((int) (constraints & 0xffffffffL)) <= Float.intBitsToFloat((int) (absBounds & 0xffffffffL))) {
                    // both halves packed as 1.0f
                    packed = 4575657222473777152L;
                } else {
                    float scale = ComposeHelpers.minScale(constraints, absBounds);
                    packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
                }
                return packed;
            }
        }
    }

    /**
     * synchronized keeps two callers of this instance from running the migration steps at once.
     */
    public final synchronized SharedPreferences getPrefs(Context context) {
        // Device-protected storage can be read before the user first unlocks the device.
        Context deviceContext = context.createDeviceProtectedStorageContext();
        SharedPreferences prefs = deviceContext.getSharedPreferences("settings", 0);
        prefs.getClass();
        // Defaults are written on every call, before the migration checks look at the keys.
        BatteryIndicatorUtils.writeDefaultPreferences(prefs);
        // migrate the legacy percent weight once
        if (!prefs.contains("percent_weight_v2")) {
            // An old percent_weight is converted with convertLegacyWeight, and without one the new
            // key gets 100; once percent_weight_v2 exists this step is skipped.
            int neg = prefs.contains("percent_weight") ? ContextUtil.convertLegacyWeight(prefs.getInt("percent_weight", 100)) : 100;
            prefs.edit().putInt("percent_weight_v2", neg).apply();
        }
        // If any of the four keys is missing, every entry that normalizeWeights returns is written
        // back as an int through one editor and a single apply.
        if (!prefs.contains("wifi_weight") || !prefs.contains("weight_v2") || !prefs.contains("technology_scale_v2") || !prefs.contains("technology_weight_v2")) {
            Map prequelMemes = prefs.getAll();
            prequelMemes.getClass();
            Map cleanedMap = UiHelpers.normalizeWeights(prequelMemes);
            SharedPreferences.Editor editor = prefs.edit();
            Set<Map.Entry> entries = cleanedMap.entrySet();
            for (Map.Entry entry : entries) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                value.getClass();
                // Each value must be a Number: a null throws NullPointerException and any other
                // type ClassCastException.
                editor.putInt(key, ((Number) value).intValue());
            }
            editor.apply();
            return prefs;
        }
        return prefs;
    }

    public final String toString() {
        switch (this.kind) {
            case 9:
                return "Arrangement#Center";
            case 10:
                return "Arrangement#SpaceBetween";
            case 18:
                return "CompositionErrorContext";
            case 17:
                return "Empty";
            default:
                // Kinds without a name here fall back to Object's class-name-and-hash form.
                return super.toString();
        }
    }
}
