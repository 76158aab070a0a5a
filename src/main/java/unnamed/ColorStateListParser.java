/*
 * Builds a ColorStateList from XML: parse moves to the first start tag and hands it to
 * parseSelector, which accepts only a selector root and reads each direct item child. For every
 * item it resolves a base colour, either directly or by recursing through parse on a nested colour
 * state list resource. It then scales the colour's alpha and can move it to a target L* by
 * searching the colour appearance space. Attributes outside the recognised set become the item's
 * state spec, and colours and specs collect in two parallel arrays that are trimmed into the
 * result.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates {@link android.content.res.ColorStateList} resources from a {@code selector} element,
 * applying the alpha and L* modifiers of each item.
 */
public abstract class ColorStateListParser {

    /**
     * One TypedValue per thread, reused for every colour reference; its type is checked before a
     * nested parse can overwrite it, so recursion does not disturb that check.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE = new ThreadLocal<>();

    /**
     * Loads a {@link ColorStateList} from {@code parser} against {@code resources} and
     * {@code theme}.
     *
     * @param r      resources used to resolve the colour values
     * @param parser parser used to build the colour state list from
     * @param theme  theme used to obtain values from attributes, or {@code null} to read the
     *               attributes from {@code r} directly
     * @return the inflated colour state list
     */
    public static ColorStateList parse(Resources r, XmlResourceParser parser, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        // attrs reads from the parser's current tag, so in parseSelector it describes each item as
        // the parser reaches it.
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Seek parser to start tag.
        }

        // Reached when the document ends without any element.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }

        final ColorStateList colorStateList = parseSelector(r, parser, attrs, theme);
        return colorStateList;
    }

    public static ColorStateList parseSelector(Resources r, XmlResourceParser parser,
            AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {

        // Depth of the selector's direct children; deeper elements are skipped below.
        final int innerDepth = parser.getDepth() + 1;
        int depth;

        final String rootName = parser.getName();
        if (!rootName.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription()
                    + ": invalid color state list tag " + rootName);
        }

        // Parallel arrays with room for 20 items; they grow together further down.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;

        int type;
        // Stops at document end or at an END_TAG whose depth is below innerDepth, which is the
        // selector's own close: with the selector at depth 1, an item's end tag reports 2 and
        // continues, while the selector's end tag reports 1 and ends the loop.
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && ((depth = parser.getDepth()) >= innerDepth
                || type != XmlPullParser.END_TAG)) {
            // Text, end tags, nested elements and direct children not named item are passed over.
            if (type != XmlPullParser.START_TAG || depth > innerDepth
                    || !parser.getName().equals("item")) {
                continue;
            }

            final int[] themeAttrs = ColorStateListStyleable.ITEM_ATTRS;
            TypedArray typedArray;
            // Without a theme, attributes come straight from the resources and theme references
            // are not resolved.
            if (theme == null) {
                typedArray = r.obtainAttributes(attrs, themeAttrs);
            } else {
                typedArray = theme.obtainStyledAttributes(attrs, themeAttrs, 0, 0);
            }

            // Kept when the item's colour attribute has no value.
            int baseColor = Color.MAGENTA;

            // -1 means the colour is not a resource reference, for example a literal value or no
            // value at all.
            final int colorResId = typedArray.getResourceId(0, -1);
            if (colorResId != -1) {
                // A colour reference that is not a plain colour is parsed as a nested colour state list.
                TypedValue value = TYPED_VALUE_CACHE.get();
                if (value == null) {
                    value = new TypedValue();
                    TYPED_VALUE_CACHE.set(value);
                }

                // Passing true resolves reference chains, so the type tested below is that of the
                // final value.
                r.getValue(colorResId, value, true);

                // A plain colour int is read straight from the typed array.
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                        && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    baseColor = typedArray.getColor(0, baseColor);
                } else {
                    try {
                        // Any failure while loading or parsing the nested resource falls back to
                        // reading the attribute directly; an opened inner parser is closed either
                        // way.
                        final XmlResourceParser innerParser = r.getXml(colorResId);
                        try {
                            baseColor = parse(r, innerParser, theme).getDefaultColor();
                        } finally {
                            innerParser.close();
                        }
                    } catch (Exception e) {
                        baseColor = typedArray.getColor(0, baseColor);
                    }
                }
            } else {
                baseColor = typedArray.getColor(0, baseColor);
            }

            final float alphaMod;
            // Index 1 takes precedence over index 3; with neither present the multiplier is 1 and
            // alpha is left as it is.
            if (typedArray.hasValue(1)) {
                alphaMod = typedArray.getFloat(1, 1.0f);
            } else if (typedArray.hasValue(3)) {
                alphaMod = typedArray.getFloat(3, 1.0f);
            } else {
                alphaMod = 1.0f;
            }

            final float lstar;
            // Index 2 takes precedence over index 4; the -1 default lies outside 0 to 100, so no
            // L* change follows.
            if (typedArray.hasValue(2)) {
                lstar = typedArray.getFloat(2, -1f);
            } else {
                lstar = typedArray.getFloat(4, -1F);
            }
            // Recycled after the last read; the typed array must not be used after this.
            typedArray.recycle();

            // Parse all unrecognized attributes as state specifiers.
            int j = 0;
            final int numAttrs = attrs.getAttributeCount();
            int[] stateSpec = new int[numAttrs];
            for (int i = 0; i < numAttrs; i++) {
                // Each unrecognised attribute becomes a state id, kept positive when its boolean
                // value is true and negated when false, so an attribute set to false contributes
                // the negative of its id.
                final int stateResId = attrs.getAttributeNameResource(i);
                switch (stateResId) {
                    case android.R.attr.color:
                    case android.R.attr.alpha:
                    case 2130771970:
                    case 2130771995:
                        // Recognized attribute, ignore.
                        break;
                    default:
                        stateSpec[j++] = attrs.getAttributeBooleanValue(i, false)
                                ? stateResId : -stateResId;
                }
            }
            // Cuts the spec to the j filled entries, so an item with no state attributes gets an
            // empty spec.
            stateSpec = StateSet.trimStateSet(stateSpec, j);

            float lowChroma = 0.0F;
            final boolean validLStar = lstar >= 0 && lstar <= 100;
            // With a multiplier of 1 and L* out of range the colour passes through with its own
            // alpha.
            if (alphaMod != 1.0f || validLStar) {
                int baseAlpha = Color.alpha(baseColor);
                // Rounded, then clamped: base alpha 255 with multiplier 0.5 gives 128, while
                // multiplier 2 gives 510, clamped to 255.
                int alpha = (int) (baseAlpha * alphaMod + 0.5f);
                if (alpha < 0) {
                    alpha = 0;
                } else if (alpha > 255) {
                    alpha = 255;
                }
                int lStarColor = baseColor;
                lStarSearch:
                if (validLStar) {
                    ColorAppearance cam = ColorAppearance.fromColor(baseColor);
                    float hue = cam.hue;
                    float highChroma = cam.chroma;
                    ViewingConditions frame = ViewingConditions.DEFAULT;
                    // Colours with chroma below 1, or an L* that rounds to 0 or 100, skip the
                    // search and take colorFromLstar directly; 99.6 rounds to 100, for instance.
                    if (!(highChroma < 1.0) && !(Math.round(lstar) <= 0.0) && !(Math.round(lstar) >= 100.0)) {
                        float clampedHue;
                        if (hue < 0.0F) {
                            clampedHue = 0.0F;
                        } else {
                            // Hue is held within 0 to 360 before use.
                            clampedHue = Math.min(360.0F, hue);
                        }
                        float chroma = highChroma;
                        // The first pass tries the full original chroma and returns at once on a
                        // match; later passes set chroma by interpolate between lowChroma,
                        // starting at 0, and highChroma, raising lowChroma on success and lowering
                        // highChroma on failure until they are under 0.4 apart.
                        boolean firstPass = true;
                        ColorAppearance bestCam = null;
                        // Binary search over chroma; each step binary-searches J for the requested L*.
                        while (Math.abs(lowChroma - highChroma) >= 0.4F) {
                            float bestLstarDiff = 1000.0F;
                            float lowJ = 0.0F;
                            float highJ = 100.0F;
                            float bestDistance = 1000.0F;
                            ColorAppearance candidate = null;
                            // Each J search narrows 0 to 100 until the bounds are at most 0.01
                            // apart, steering toward the requested L*.
                            while (Math.abs(lowJ - highJ) > 0.01F) {
                                float midJ = HashUtil.interpolate(highJ, lowJ, 0.5F, lowJ);
                                int candidateColor = ColorAppearance.fromJch(midJ, chroma, clampedHue).toColor(ViewingConditions.DEFAULT);
                                float red = XyzConverter.linearized(Color.red(candidateColor));
                                float green = XyzConverter.linearized(Color.green(candidateColor));
                                float blue = XyzConverter.linearized(Color.blue(candidateColor));
                                float[] yRow = XyzConverter.SRGB_TO_XYZ[1];
                                float redPart = red * yRow[0];
                                float redGreenPart = green * yRow[1] + redPart;
                                // Relative luminance from the Y row of the sRGB-to-XYZ matrix,
                                // divided by 100.
                                float y = (blue * yRow[2] + redGreenPart) / 100.0F;
                                float candidateLstar;
                                // CIE L* from luminance: linear up to the 0.008856452 threshold,
                                // cube root above it; y = 1 gives 100 and y = 0.18 gives about
                                // 49.5.
                                if (y <= 0.008856452F) {
                                    candidateLstar = y * 903.2963F;
                                } else {
                                    candidateLstar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                }
                                float lstarDiff = Math.abs(lstar - candidateLstar);
                                // A candidate within 0.2 of the target L* is kept only if
                                // rebuilding it at the requested hue lands within distance 1; a
                                // later accepted candidate replaces an earlier one without
                                // comparing distances.
                                if (lstarDiff < 0.2F) {
                                    ColorAppearance viewedCam = ColorAppearance.fromColor(candidateColor);
                                    ColorAppearance reference = ColorAppearance.fromJch(viewedCam.lightness, viewedCam.chroma, clampedHue);
                                    float deltaJ = viewedCam.saturation - reference.saturation;
                                    float deltaA = viewedCam.labA - reference.labA;
                                    float deltaB = viewedCam.labB - reference.labB;
                                    float distance = (float) (Math.pow(Math.sqrt(deltaB * deltaB + (deltaA * deltaA + deltaJ * deltaJ)),
                                            0.63) * 1.41);
                                    if (distance <= 1.0F) {
                                        candidate = viewedCam;
                                        bestDistance = distance;
                                        bestLstarDiff = lstarDiff;
                                    }
                                }
                                // The J search ends early only on an exact match in both measures.
                                if (bestLstarDiff == 0.0F && bestDistance == 0.0F) {
                                    break;
                                }
                                // A candidate darker than the target raises the lower J bound,
                                // otherwise the upper bound drops.
                                if (candidateLstar < lstar) {
                                    lowJ = midJ;
                                } else {
                                    highJ = midJ;
                                }
                            }
                            if (firstPass) {
                                if (candidate != null) {
                                    lStarColor = candidate.toColor(frame);
                                    break lStarSearch;
                                }
                                chroma = HashUtil.interpolate(highChroma, lowChroma, 0.5F, lowChroma);
                                firstPass = false;
                            } else {
                                if (candidate == null) {
                                    highChroma = chroma;
                                } else {
                                    bestCam = candidate;
                                    lowChroma = chroma;
                                }
                                chroma = HashUtil.interpolate(highChroma, lowChroma, 0.5F, lowChroma);
                            }
                        }
                        // With no accepted candidate at any tried chroma, colorFromLstar supplies
                        // the colour.
                        if (bestCam == null) {
                            lStarColor = XyzConverter.colorFromLstar(lstar);
                        } else {
                            lStarColor = bestCam.toColor(frame);
                        }
                    } else {
                        lStarColor = XyzConverter.colorFromLstar(lstar);
                    }
                }
                // Keeps the RGB of the L*-adjusted colour and puts the computed alpha over it;
                // when only alpha changes, lStarColor is still the base colour.
                baseColor = (lStarColor & 0xFFFFFF) | (alpha << 24);
            }

            final int color = baseColor;

            // Both arrays grow by the same rule, so they stay the same length: a full array
            // becomes 8 slots if it held 4 or fewer, else twice its count, so the 21st item grows
            // 20 slots to 40.
            listSize++;
            if (listSize > colorList.length) {
                final int[] newColorList = new int[listSize - 1 <= 4 ? 8 : (listSize - 1) << 1];
                System.arraycopy(colorList, 0, newColorList, 0, colorList.length);
                colorList = newColorList;
            }
            colorList[listSize - 1] = color;
            if (listSize > stateSpecList.length) {
                final int[][] newStateSpecList =
                        (int[][]) Array.newInstance(
                                stateSpecList.getClass().getComponentType(),
                                listSize - 1 <= 4 ? 8 : (listSize - 1) << 1);
                System.arraycopy(stateSpecList, 0, newStateSpecList, 0, stateSpecList.length);
                stateSpecList = newStateSpecList;
            }
            stateSpecList[listSize - 1] = stateSpec;
        }

        // Exact-size copies; a selector without items gives empty arrays.
        final int[] colors = new int[listSize];
        final int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
