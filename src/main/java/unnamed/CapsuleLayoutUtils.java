/*
 * Static helpers for a capsule and ring status display: geometry for row spacing, heights, gap
 * angles and the icon's x and y; palette building by alpha compositing; packed-float offset math;
 * and a flat key map that caches settings and SIM slot state. It also holds a paragraph layout
 * builder, two recomposable navigation host functions, continuation wrappers, text field selection
 * slices, and an index quicksort driven by a lexicographic int comparison. The maps written by
 * toCacheMap and loadCacheMap carry cache_schema 1 and cache_build 75, which isValidCacheSchema
 * demands before parseCacheOptions or readSlotState will read anything. Several geometry helpers
 * build on one another: heightFor and signalGapAngle call spacingFor, and computeBatteryX calls
 * computeSlotOffset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LineHeightSpan;
import android.view.View;
import android.widget.EdgeEffect;

import com.elvetor.circular.hook.runtime.ModuleMain;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static functions apart from the empty reset; no field is declared, so callers share
 * no state through it.
 */
public abstract class CapsuleLayoutUtils {
   /**
    * Returns the wrapped form of a ViewCallbackContext, building it once and keeping it in impl.f
    * so later calls give back the same object. When impl.f() yields a Dispatcher under
    * EmptyKey.KEY, the context is wrapped in a DispatchedContinuation; otherwise impl itself is
    * cached. A continuation of any other type is returned unchanged, and so is null, since
    * instanceof is false for null.
    */
   public static Continuation2 ensureAttached(Continuation2 continuation) {
      ViewCallbackContext impl;
      if (continuation instanceof ViewCallbackContext) {
         impl = (ViewCallbackContext) continuation;
      } else {
         impl = null;
      }

      if (impl != null) {
         // Reuses the cached result; only a null field leads to the lookup and wrapping below.
         continuation = impl.f;
         if (continuation == null) {
            Dispatcher dispatcher = (Dispatcher) impl.f().m(EmptyKey.KEY);
            Continuation2 intercepted;
            if (dispatcher != null) {
               DispatchedContinuation dispatched = new DispatchedContinuation(-1);
               intercepted = dispatched;
               dispatched.dispatcher = dispatcher;
               dispatched.continuation = impl;
               dispatched.result = UiHelpers.undefinedMarker;
               dispatched.countOrElement = ContextUtil.e0(impl.f());
               // Keeps the four field stores above from being reordered past the store into impl.f
               // that publishes the wrapper.
               VarHandle.storeStoreFence();
            } else {
               intercepted = impl;
            }

            // Caching here makes repeat calls cheap: a second call on the same context finds
            // impl.f set and returns it directly.
            impl.f = intercepted;
            return intercepted;
         }
      }

      return continuation;
   }

   /**
    * Calls g1 on ContextUtil.T(node, 1) only while the frame's node is attached; for a detached
    * node it does nothing.
    */
   public static final void relayoutIfNeeded(NodeLifecycle node) {
      // Casts to Frame, so any other NodeLifecycle throws ClassCastException.
      if (((Frame) node).node.isAttached) {
         ContextUtil.T(node, 1).g1();
      }
   }

   /**
    * Width of the straight rows of dots: twice a scale-proportional inset plus the distance
    * between the first and last level's spacing value. GROUPED spans four levels and LAYERED
    * three; every other style yields 0, which signalGapAngle treats as having no rows.
    */
   public static final float spacingFor(Style style, float scale) {
      int levels;
      if (style == Style.GROUPED) {
         levels = 4;
      } else if (style == Style.LAYERED) {
         levels = 3;
      } else {
         levels = 0;
      }

      // Early exit for styles without rows, so no LayoutUtils call runs for them.
      if (levels == 0) {
         return 0.0F;
      }

      // Scale is floored at 0.01 first, so a zero or negative scale still gives an inset of 0.049
      // rather than 0 or a negative value.
      float inset = Math.max(0.01F, scale) * 4.9F;
      float first;
      float last;
      // LAYERED reads spacingForLevel and GROUPED reads computeSpacing, each at level 0 and at the
      // last level (2 for LAYERED, 3 for GROUPED).
      if (style == Style.LAYERED) {
         first = LayoutUtils.spacingForLevel(scale, 0);
         last = LayoutUtils.spacingForLevel(scale, levels - 1);
      } else {
         first = LayoutUtils.computeSpacing(scale, 0);
         last = LayoutUtils.computeSpacing(scale, levels - 1);
      }

      // The outer max keeps the width non-negative even if last is below first. Example at scale
      // 1: if first were 10 and last 40, the width is 4.9 * 2 + 30 = 39.8.
      return Math.max(0.0F, inset * 2.0F + (last - first));
   }

   /**
    * Returns 55 for styles without rows; otherwise HashUtil.interpolate over the row width at this
    * scale and at a fixed reference scale, with 0.5 and a base of 49.389503 for LAYERED or 55 for
    * GROUPED.
    */
   public static final float heightFor(Style style, float scale) {
      if (style != Style.GROUPED && style != Style.LAYERED) {
         return 55.0F;
      }

      // spacingFor runs twice per call, once at the given scale and once at the reference scale,
      // and each width goes through ContextUtil.A with the scale it was computed at.
      float current = ContextUtil.A(spacingFor(style, scale), scale);
      float referenceScale;
      if (style == Style.LAYERED) {
         // Reference scales differ by style, 0.96 here and 1.2 for GROUPED; changing one shifts
         // every height of that style.
         referenceScale = 0.96F;
      } else {
         referenceScale = 1.2F;
      }

      return HashUtil.interpolate(current, ContextUtil.A(spacingFor(style, referenceScale), referenceScale), 0.5F,
            style == Style.LAYERED ? 49.389503F : 55.0F);
   }

   /**
    * Builds the glass palette from the material palette: most slots copy a field as is, and the
    * rest are one field color at a fixed alpha composited over another by blendColors. The dark
    * flag changes only the alpha applied to the constant color near the end of the argument list,
    * 0.6 when dark and 0.3 otherwise.
    */
   public static final GlassColorScheme buildColorScheme(MaterialColorScheme colors, boolean dark) {
      long sColor = colors.s;
      long wColor = colors.w;
      long tColor = colors.t;
      // tColor at 80% over sColor and over wColor; both results are opaque, since blendColors
      // forces alpha 1.
      long tOverS = blendColors(ColorChannels.withAlpha(tColor, 0.8F), sColor);
      long tOverW = blendColors(ColorChannels.withAlpha(tColor, 0.8F), wColor);
      long aColor = colors.a;
      long aFaintOverS = blendColors(ColorChannels.withAlpha(aColor, 0.2F), sColor);
      long aOverS = blendColors(ColorChannels.withAlpha(aColor, 0.38F), sColor);
      long bColor = colors.b;
      // Two layers: bColor at 38% over the already blended aOverS, so the result depends on a, b
      // and s together.
      long bOverA = blendColors(ColorChannels.withAlpha(bColor, 0.38F), aOverS);
      // Same inputs and alpha as aOverS, so aOverSForB and aOverSPlain hold the same color as
      // aOverS; each still fills its own constructor slot.
      long aOverSForB = blendColors(ColorChannels.withAlpha(aColor, 0.38F), sColor);
      long bStrongOverA = blendColors(ColorChannels.withAlpha(bColor, 0.6F), aOverSForB);
      long aOverSPlain = blendColors(ColorChannels.withAlpha(aColor, 0.38F), sColor);
      long zOverS = blendColors(ColorChannels.withAlpha(colors.z, 0.5F), sColor);
      // tOverZ stacks t at 38% on zOverS, itself z at 50% over s; tOverWOverS follows the same
      // two-layer pattern with w at 60%.
      long tOverZ = blendColors(ColorChannels.withAlpha(tColor, 0.38F), zOverS);
      long wOverS = blendColors(ColorChannels.withAlpha(wColor, 0.6F), sColor);
      long tOverWOverS = blendColors(ColorChannels.withAlpha(tColor, 0.38F), wOverS);
      // Plain copies taken once so the long argument list below can repeat them; t and outline
      // each appear several times.
      long a = colors.a;
      long z = colors.z;
      long y = colors.y;
      long w = colors.w;
      long t = colors.t;
      long x = colors.x;
      long outline = colors.A;
      long p = colors.p;
      // Arguments are positional. Moving one assigns a color to a different slot of GlassColorScheme. Every
      // blended color comes out opaque through blendColors.
      return new GlassColorScheme(a, colors.b, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h, aOverS, bOverA,
            aOverSForB, bStrongOverA, aOverSPlain, colors.i, colors.j, z, y, w, t, zOverS, tOverZ, wOverS,
            tOverWOverS, colors.m, colors.n, x, outline, colors.o, p, p, colors.q, colors.r, a, colors.s, t,
            colors.u, tOverS, outline, outline, t, colors.v, t, outline, w, tOverW, x, t, y, z,
            ColorChannels.withAlpha(-72057594037927936L, dark ? 0.6F : 0.3F), colors.a, colors.w, aFaintOverS);
   }

   /**
    * Returns the measured offset plus the current offset, both packed as two floats in one long,
    * after projecting each onto the requested axis. With orientation set and axis.a of 1 or 2, the
    * high or low float of currentOffset moves into the high half for Axis.Horizontal or the low
    * half otherwise, and the other half becomes zero. A suppressed state gives 0 unless force is
    * true.
    */
   public static final long resolveOffset(ElementOffsetState state, Axis orientation, OffsetAxisMode axis, boolean force) {
      long offset = state.currentOffset;
      if (orientation != null) {
         int mode = axis.a;
         float value;
         boolean resolved = true;
         // Example: currentOffset packing (3.0, 5.0) with axis.a 2 reads 5.0; under
         // Axis.Horizontal the result packs (5.0, 0.0), otherwise (0.0, 5.0).
         if (mode == 1) {
            value = Float.intBitsToFloat((int) (offset >> 32));
         } else if (mode == 2) {
            value = Float.intBitsToFloat((int) (offset & 0xffffffffL));
         } else {
            // Any other axis.a leaves the current offset unprojected, both halves intact.
            value = 0.0F;
            resolved = false;
         }

         if (resolved) {
            if (orientation == Axis.Horizontal) {
               offset = (long) Float.floatToRawIntBits(value) << 32;
            } else {
               // The mask stops a negative float's sign bit from spreading into the high half when
               // the int widens to long.
               offset = Float.floatToRawIntBits(value) & 0xffffffffL;
            }
         }
      }

      // measureOffset runs even when the suppression check below then returns 0.
      long result = BoxedOffset.plus(measureOffset(state, orientation, axis), offset);
      if (!force && state.suppressed) {
         return 0L;
      }

      return result;
   }

   /**
    * Projects measuredOffset the same way resolveOffset projects currentOffset, but a null
    * orientation or an axis.a other than 1 or 2 returns it unchanged.
    */
   public static final long measureOffset(ElementOffsetState state, Axis orientation, OffsetAxisMode axis) {
      if (orientation == null) {
         return state.measuredOffset;
      }

      int mode = axis.a;
      float value;
      if (mode == 1) {
         value = Float.intBitsToFloat((int) (state.measuredOffset >> 32));
      } else {
         if (mode != 2) {
            return state.measuredOffset;
         }

         value = Float.intBitsToFloat((int) (state.measuredOffset & 0xffffffffL));
      }

      if (orientation == Axis.Horizontal) {
         return (long) Float.floatToRawIntBits(value) << 32;
      }

      return Float.floatToRawIntBits(value) & 0xffffffffL;
   }

   /**
    * Sorts indices[low..high], both ends inclusive, in place so the int sequences they name come
    * out in compareSegments order. The pivot is the median of the low, middle and high entries;
    * partitioning is Lomuto style and both sides recurse. firstBuffer and secondBuffer are scratch
    * space reused by every comparison.
    */
   public static void quickSortIndices(int[] indices, IntSegmentSource source, CachedSegment[] cached, IntSegmentBuffer firstBuffer, IntSegmentBuffer secondBuffer, int low, int high) {
      if (low >= high) {
         return;
      }

      // Precedence groups this as (low + high) >>> 1; the unsigned shift keeps the midpoint right
      // even if the sum overflows int. Example: low 2 and high 9 give 5.
      int mid = low + high >>> 1;
      if (compareSegments(indices[mid], indices[low], source, cached, firstBuffer, secondBuffer) < 0) {
         int swap = indices[low];
         indices[low] = indices[mid];
         indices[mid] = swap;
      }

      if (compareSegments(indices[high], indices[low], source, cached, firstBuffer, secondBuffer) < 0) {
         int swap = indices[low];
         indices[low] = indices[high];
         indices[high] = swap;
      }

      // This third compare-and-swap leaves the entries at low, mid and high in order, so mid holds
      // the median of the three.
      if (compareSegments(indices[high], indices[mid], source, cached, firstBuffer, secondBuffer) < 0) {
         int swap = indices[mid];
         indices[mid] = indices[high];
         indices[high] = swap;
      }

      // Median of three becomes the pivot and is parked at the end.
      int pivot = indices[mid];
      indices[mid] = indices[high];
      indices[high] = pivot;
      // store marks the last slot holding an entry below the pivot; it starts one before low
      // because none has been found yet.
      int store = low - 1;

      for (int current = low; current < high; ++current) {
         // Only strictly smaller entries move left; entries equal to the pivot stay on the right
         // side.
         if (compareSegments(indices[current], pivot, source, cached, firstBuffer, secondBuffer) < 0) {
            ++store;
            int swap = indices[store];
            indices[store] = indices[current];
            indices[current] = swap;
         }
      }

      // The pivot parked at high swaps into store + 1, its final place, which is why the recursive
      // calls skip that one slot.
      int pivotIndex = store + 1;
      int swap = indices[pivotIndex];
      indices[pivotIndex] = indices[high];
      indices[high] = swap;
      // A range of one or zero entries returns at the top, which ends the recursion.
      quickSortIndices(indices, source, cached, firstBuffer, secondBuffer, low, store);
      quickSortIndices(indices, source, cached, firstBuffer, secondBuffer, store + 2, high);
   }

   /**
    * Turns a cached map back into settings: the map needs a valid schema, cache_compatible equal
    * to Boolean.TRUE and an Integer under mode. Values are copied in SettingsSchema.SETTINGS
    * order, so keys no entry names are dropped. Any present value of the wrong type, including
    * null, rejects the whole map with null rather than skipping that key.
    */
   public static final MapBundle parseCacheOptions(Map map) {
      if (isValidCacheSchema(map)) {
         if (Boolean.TRUE.equals(map.get("cache_compatible")) && map.get("mode") instanceof Integer) {
            LinkedHashMap values = new LinkedHashMap<>();
            for (SettingEntry entry : (List<SettingEntry>) SettingsSchema.SETTINGS) {
               String key = entry.key;
               // diagnostic_request is never copied back, even when present with a valid type.
               if (!"diagnostic_request".equals(key) && map.containsKey(key)) {
                  Object value = map.get(key);
                  SettingType type = entry.type;
                  // INTEGER wants an Integer, BOOLEAN a Boolean, and every other SettingType a
                  // String; a Long under an INTEGER key therefore fails.
                  if (type == SettingType.INTEGER ? value instanceof Integer
                        : (type == SettingType.BOOLEAN ? value instanceof Boolean : value instanceof String)) {
                     values.put(key, value);
                     continue;
                  }

                  return null;
               }
            }

            // The fence keeps the map store ahead of the bundle reaching the caller.
            MapBundle bundle = new MapBundle();
            bundle.map = values;
            VarHandle.storeStoreFence();
            return bundle;
         }
      }

      return null;
   }

   /**
    * Copies cached SIM slot state into status and returns true only when all four keys hold the
    * right types and pass the rules below; on false, status is left untouched.
    */
   public static final boolean readSlotState(Map map, DeviceStatus status) {
      // Slot data is applied only while boundSimRegistered and otherSimRegistered are both false.
      // toCacheMap writes only when boundSimRegistered is true.
      if (status != null && !status.boundSimRegistered && !status.otherSimRegistered && isValidCacheSchema(map)) {
         if (map.get("primary_present") instanceof Boolean && map.get("secondary_present") instanceof Boolean
               && map.get("primary_slot") instanceof Integer && map.get("secondary_slot") instanceof Integer) {
            Object primaryValue = map.get("primary_present");
            // getClass only forces a null check; the instanceof tests above already rule null out.
            primaryValue.getClass();
            boolean primaryPresent = (Boolean) primaryValue;
            Object secondaryValue = map.get("secondary_present");
            secondaryValue.getClass();
            boolean secondaryPresent = (Boolean) secondaryValue;
            Object primarySlotValue = map.get("primary_slot");
            primarySlotValue.getClass();
            int primarySlot = (Integer) primarySlotValue;
            Object secondarySlotValue = map.get("secondary_slot");
            secondarySlotValue.getClass();
            int secondarySlot = (Integer) secondarySlotValue;
            // Rejected cases: a present primary with a negative slot, a present secondary with a
            // negative slot or without a primary, or both present on one slot. Example: both
            // present on slots 0 and 0 returns false; slots 0 and 1 pass.
            if (primaryPresent && primarySlot < 0 || secondaryPresent && (secondarySlot < 0 || !primaryPresent)
                  || primaryPresent && secondaryPresent && primarySlot == secondarySlot) {
               return false;
            }

            status.hasSim = primaryPresent;
            status.dualSim = secondaryPresent;
            // An absent side is stored as slot -1 whatever the map held for it.
            status.simMode = !primaryPresent ? -1 : primarySlot;
            status.simIndex = !secondaryPresent ? -1 : secondarySlot;
            return true;
         }
      }

      return false;
   }

   /**
    * Shortest distance from the point to the segment: the point is projected onto the segment's
    * line, the projection fraction is clamped to 0..1, and the distance to that clamped point is
    * returned.
    */
   public static float distanceToSegment(float pointX, float pointY, float startX, float startY, float endX, float endY) {
      float deltaX = endX - startX;
      float deltaY = endY - startY;
      float lengthSquared = deltaY * deltaY + deltaX * deltaX;
      double distance;
      // A zero-length segment, or one whose squared length underflows to 0, falls back to the
      // plain distance to the start point, avoiding a divide by zero.
      if (lengthSquared <= 0.0F) {
         float offsetX = startX - pointX;
         float offsetY = startY - pointY;
         distance = Math.sqrt(offsetY * offsetY + offsetX * offsetX);
      } else {
         // Example: segment (0,0) to (10,0). Point (4,3) gives fraction 0.4, closest point (4,0),
         // distance 3. Point (15,3) gives 1.5, clamped to 1, closest point (10,0), distance about
         // 5.83.
         float fraction = Math.max(0.0F, Math.min(1.0F, ((pointY - startY) * deltaY + (pointX - startX) * deltaX) / lengthSquared));
         float offsetX = deltaX * fraction + startX - pointX;
         float offsetY = fraction * deltaY + startY - pointY;
         distance = Math.sqrt(offsetY * offsetY + offsetX * offsetX);
      }

      return (float) distance;
   }

   /**
    * Writes into frame.e at index past the base frame.f minus frame.a[frame.b - 1].b. frame.b must
    * be at least 1 and the final slot must fall inside frame.e, or the array access throws.
    */
   public static final void setLocal(FrameState frame, int index, Object value) {
      frame.e[frame.f - frame.a[frame.b - 1].b + index] = value;
   }

   /**
    * Same base as setLocal, computed once for both writes; the first write still happens if the
    * second index is out of range.
    */
   public static final void setTwoLocals(FrameState frame, int index, Object value, int secondIndex, Object secondValue) {
      int base = frame.f - frame.a[frame.b - 1].b;
      Object[] slots = frame.e;
      slots[index + base] = value;
      slots[base + secondIndex] = secondValue;
   }

   /** Half the bottom gap, in degrees from the bottom, that the single-SIM dot row takes. */
   public static final float defaultSignalGapAngle(float scale) {
      return computeAngleLimit(scale);
   }

   /** Half the bottom gap of the dual-SIM dots: the straight rows' width for GROUPED and LAYERED. */
   public static final float signalGapAngle(Style style, float scale) {
      // The max keeps the dual-SIM gap from ever being narrower than the single-SIM gap; when
      // spacingFor gives 0 the default is used as is.
      float width = spacingFor(style, scale);
      return width > 0.0F ? Math.max(defaultSignalGapAngle(scale), ContextUtil.toGapAngle(width, 1.2F)) : defaultSignalGapAngle(scale);
   }

   /**
    * The x, in the host view, of the ring's outer left edge when the icon of size px is drawn at
    * originX: what a row item on its left must stay clear of. NaN for no usable size.
    */
   public static final float availableRight(BatteryIslandHost controller, float originX, float size) {
      // The negated test also rejects a NaN size; a non-finite originX likewise gives NaN.
      if (!(size > 0.0F) || !Float.isFinite(originX)) {
         return Float.NaN;
      }
      NetworkSignalDrawable drawable = controller.textMeasurer;
      // Ring coordinates use a 120-unit square scaled to size. Example: arcBounds.left 10, scale 1
      // and size 48 give 10 - 3.75 = 6.25 units, which is 2.5 px added to originX.
      return originX + (drawable.arcBounds.left - drawable.scale * 3.75F) * size / 120.0F;
   }

   /**
    * Angle in degrees, never below 57.5: the atan2 angle of (60 minus the level-0 spacing, the
    * level-0 scaled level minus 58), plus twice the asin of a clearance term over 100.
    */
   public static final float computeAngleLimit(float scale) {
      float clamped = Math.max(0.01F, scale);
      // Inside the asin the ratio is capped at 1, so asin never gets an argument above 1. Example:
      // scale 1 gives (3.75 + 4.9 + 1) / 100 = 0.0965, whose asin is about 5.54 degrees, 11.08
      // after doubling.
      return Math.max(57.5F,
            (float) Math.toDegrees(Math.atan2(60.0F - LayoutUtils.computeSpacing(clamped, 0), LayoutUtils.computeScaledLevel(clamped, 0) - 58.0F))
                  + (float) Math.toDegrees(Math.asin(Math.min(1.0F,
                  (clamped * 3.75F + Math.max(0.01F, clamped) * 4.9F + 1.0F) / 100.0F)) * 2.0));
   }

   /**
    * Multiplies two packed float pairs component by component, high with high and low with low.
    * Example: (2, 3) times (4, 0.5) gives (8, 1.5).
    */
   public static final long multiplyPacked(long first, long second) {
      float x = Float.intBitsToFloat((int) (second >> 32)) * Float.intBitsToFloat((int) (first >> 32));
      float y = Float.intBitsToFloat((int) (second & 0xffffffffL)) * Float.intBitsToFloat((int) (first & 0xffffffffL));
      // The low half is masked so its sign bit cannot overwrite the high half in the OR.
      return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
   }

   /**
    * Serializes SIM slot state for caching, tagged with the schema markers isValidCacheSchema
    * checks. A status that is null, not registered on the bound SIM, or inconsistent yields an
    * empty map, never null.
    */
   public static final LinkedHashMap toCacheMap(DeviceStatus status) {
      if (status != null && status.boundSimRegistered) {
         boolean hasSim = status.hasSim;
         boolean dualSim = status.dualSim;
         int simMode = status.simMode;
         int simIndex = status.simIndex;
         // Same rules readSlotState enforces when reading: a present side needs a non-negative
         // slot, a secondary needs a primary, and two present sides need different slots.
         if ((!hasSim || simMode >= 0) && (!dualSim || simIndex >= 0 && hasSim) && (!hasSim || !dualSim || simMode != simIndex)) {
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("cache_schema", 1);
            map.put("cache_build", 75);
            map.put("primary_present", status.hasSim);
            map.put("secondary_present", status.dualSim);
            // A slot for an absent side is written as -1, matching what readSlotState stores for
            // it.
            map.put("primary_slot", status.hasSim ? status.simMode : -1);
            map.put("secondary_slot", status.dualSim ? status.simIndex : -1);
            return map;
         }
      }

      return new LinkedHashMap<>();
   }

   /**
    * True only for a non-null map holding Integer 1 under cache_schema and Integer 75 under
    * cache_build. A Long or Short with the same value fails the instanceof test, so the markers
    * must stay boxed as Integer, as toCacheMap and loadCacheMap write them.
    */
   public static boolean isValidCacheSchema(Map map) {
      if (map != null) {
         Object schema = map.get("cache_schema");
         if (schema instanceof Integer && 1 == ((Number) schema).intValue()) {
            Object build = map.get("cache_build");
            if (build instanceof Integer && 75 == ((Number) build).intValue()) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Starts block with receiver, passing a frame around completion: an EmptyContextBlockFrame when
    * completion's context is EmptyContext.INSTANCE, otherwise a ContextBlockFrame that also
    * carries the context. Whatever block.e returns is handed back unchanged.
    */
   public static Object invokeCoroutine(TwoArgFunction block, Object receiver, Continuation2 completion) {
      KeyedContext context = completion.f();
      SuspendFunctionFrame continuation = context == EmptyContext.INSTANCE ? new EmptyContextBlockFrame(completion) : new ContextBlockFrame(completion, context);
      EmptyState.p(2, block);
      return block.e(receiver, continuation);
   }

   /**
    * Packs a float into the high 32 bits and two flags into the low bits: bit 0 for first, bit 1
    * for second. Example: value 1.5 with first false and second true has a low word of 2.
    */
   public static final long packFloatFlags(float value, boolean first, boolean second) {
      return (long) Float.floatToRawIntBits(value) << 32 | ((first ? 1L : 0L) | (second ? 2L : 0L)) & 0xffffffffL;
   }

   /**
    * Returns a GlassShape whose four corners each get their own CornerSizes.g(radius), with
    * smoothing 1; the fence orders the smoothing store before the shape is returned.
    */
   public static GlassShape createUniformColor(float radius) {
      GlassStyle style = ThemeColors.lightTheme;
      GlassShape shape = new GlassShape(CornerSizes.g(radius), CornerSizes.g(radius), CornerSizes.g(radius), CornerSizes.g(radius));
      shape.smoothing = 1.0F;
      VarHandle.storeStoreFence();
      return shape;
   }

   /**
    * Back-only wrapper over renderNavigationHost: forwarding is disabled with remembered
    * NoOpNavigationCallback callbacks, while the back inputs pass through. changed carries three
    * bits per parameter after bit 0: state in bits 1 to 3, isBackEnabled in 4 to 6,
    * onBackCancelled in 7 to 9, onBackCompleted in 10 to 12. Bit 2 of defaults marks
    * onBackCancelled as defaulted.
    */
   public static final void renderCardOverlay(NavigationHostState state, boolean isBackEnabled, NoArgCallback onBackCancelled, NoArgCallback onBackCompleted, Composer composer, int changed, int defaults) {
      composer.Y(1220469155);
      int dirty;
      // A slot whose bits are zero in changed is filled from a composer check, 4 when
      // composer.f(state) is true and 2 otherwise; the same pattern with 32/16, 256/128 and
      // 2048/1024 follows for the other three slots.
      if ((changed & 6) == 0) {
         dirty = (composer.f(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.g(isBackEnabled) ? 32 : 16;
      }

      int defaultCancelled = defaults & 4;
      if (defaultCancelled != 0) {
         // A defaulted onBackCancelled gets both bits of its slot, 0x180, so the caller's value is
         // never checked.
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.h(onBackCancelled) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.h(onBackCompleted) ? 2048 : 1024;
      }

      // 0x493 picks bit 0 plus the low bit of each slot's pair; 1170 is that mask without bit 0,
      // so the second argument is false only when all four slots read 2 and bit 0 is clear. When P
      // returns false, S runs instead of the body.
      if (composer.P(dirty & 1, (dirty & 0x493) != 1170)) {
         Object empty = Composer.EMPTY;
         if (defaultCancelled != 0) {
            Object remembered = composer.M();
            // The default callback is created only when composer.M returns Composer.EMPTY and is
            // then stored with g0; later passes read the stored one back.
            if (remembered == empty) {
               remembered = new NoOpNavigationCallback((byte) 22);
               composer.g0(remembered);
            }

            onBackCancelled = (NoArgCallback) remembered;
         }

         NoArgCallback cancelled = onBackCancelled;
         Object forwardCancelled = composer.M();
         if (forwardCancelled == empty) {
            forwardCancelled = new NoOpNavigationCallback((byte) 23);
            composer.g0(forwardCancelled);
         }

         Object forwardCompleted = composer.M();
         if (forwardCompleted == empty) {
            forwardCompleted = new NoOpNavigationCallback((byte) 24);
            composer.g0(forwardCompleted);
         }

         // dirty << 9 moves slots 2 to 4 (bits 4 to 12) onto bits 13 to 21, where
         // renderNavigationHost keeps isBackEnabled, onBackCancelled and onBackCompleted. 0xdb0
         // sets both bits in the three forward slots, so renderNavigationHost neither checks them
         // nor counts them as changed.
         int shifted = dirty << 9;
         renderNavigationHost(state, false, (NoArgCallback) forwardCancelled, (NoArgCallback) forwardCompleted, isBackEnabled, cancelled,
               onBackCompleted, composer, dirty & 0xe | 0xdb0 | 0xe000 & shifted | 0x70000 & shifted | shifted & 0x380000);
         onBackCancelled = cancelled;
      } else {
         composer.S();
      }

      // When s returns a scope, every argument goes into a CardOverlayRestart stored in scope.d;
      // onBackCancelled there is the remembered default when bit 2 of defaults was set.
      RecomposeScopeBase scope = composer.s();
      if (scope != null) {
         CardOverlayRestart restart = new CardOverlayRestart();
         restart.state = state;
         restart.isBackEnabled = isBackEnabled;
         restart.onBackCancelled = onBackCancelled;
         restart.onBackCompleted = onBackCompleted;
         restart.changedFlags = changed;
         restart.defaults = (byte) defaults;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   /**
    * Builds a controller, an update effect holding every input, and a registration tying state,
    * controller and the owner's dispatcher together; each is kept across calls and rebuilt only
    * when its inputs change. Seven slots sit in changed, three bits each from bit 1: state,
    * isForwardEnabled, onForwardCancelled, onForwardCompleted, isBackEnabled, onBackCancelled,
    * onBackCompleted.
    */
   public static final void renderNavigationHost(
      NavigationHostState state, boolean isForwardEnabled, NoArgCallback onForwardCancelled, NoArgCallback onForwardCompleted, boolean isBackEnabled, NoArgCallback onBackCancelled, NoArgCallback onBackCompleted, Composer composer, int changed
   ) {
      composer.Y(898330592);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.f(state) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.g(isForwardEnabled) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.h(onForwardCancelled) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.h(onForwardCompleted) ? 2048 : 1024;
      }

      if ((changed & 0x6000) == 0) {
         dirty |= composer.g(isBackEnabled) ? 16384 : 8192;
      }

      if ((0x30000 & changed) == 0) {
         dirty |= composer.h(onBackCancelled) ? 131072 : 65536;
      }

      if ((0x180000 & changed) == 0) {
         dirty |= composer.h(onBackCompleted) ? 1048576 : 524288;
      }

      // 0x92493 covers bit 0 and the low bit of all seven slots; 599186 is the same mask without
      // bit 0, so the second argument is false only when every slot reads 2 and bit 0 is clear.
      if (composer.P(dirty & 1, (0x92493 & dirty) != 599186)) {
         BackDispatcherOwner owner = NavigationOwnerLookup.a(composer);
         // A missing owner logs and returns right away, before the restart step at the end, so no
         // restart is stored on this path.
         if (owner == null) {
            CoroutineLog.l("No NavigationEventDispatcher was provided via LocalNavigationEventDispatcherOwner");
            return;
         }

         BackDispatcher navigationEventDispatcher = owner.getNavigationEventDispatcher();
         int stateBits = dirty & 0xe;
         // A state slot of 4 forces the controller, the effect and the registration to be rebuilt.
         boolean stateChanged = stateBits == 4;
         Object remembered = composer.M();
         Object empty = Composer.EMPTY;
         if (stateChanged || remembered == empty) {
            // The controller is seeded from state.c's value at the moment it is built.
            NavigationEventInfo value = (NavigationEventInfo) state.c.getValue();
            StateAndTraversalCallback onBack = new StateAndTraversalCallback((byte) 2);
            onBack.e = state;
            VarHandle.storeStoreFence();
            AnimatedSurfaceController controller = new AnimatedSurfaceController(value, false, 0);
            remembered = controller;
            controller.dispatcher = onBack;
            controller.stopCallback = new NoOpSurfaceCallback((byte) 17);
            controller.pauseCallback = new NoOpSurfaceCallback((byte) 19);
            controller.resumeCallback = new NoOpSurfaceCallback((byte) 20);
            VarHandle.storeStoreFence();
            composer.g0(remembered);
         }

         AnimatedSurfaceController controller = (AnimatedSurfaceController) remembered;
         // Each term tests one slot for the higher of its two values (32, 256, 2048, 16384,
         // 131072, 1048576, and 4 for state); forward slots filled with both bits by
         // renderCardOverlay never match. The | operators evaluate every term, so
         // composer.h(controller) runs on each pass.
         boolean inputsChanged = composer.h(controller) | (dirty & 0x70) == 32 | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
               | (0xe000 & dirty) == 16384 | (0x70000 & dirty) == 131072 | (dirty & 0x380000) == 1048576 | stateBits == 4;
         Object effect = composer.M();
         if (inputsChanged || effect == empty) {
            NavigationHandlerUpdate update = new NavigationHandlerUpdate();
            effect = update;
            update.hostController = controller;
            update.isForwardEnabled = isForwardEnabled;
            update.onForwardCancelled = onForwardCancelled;
            update.onForwardCompleted = onForwardCompleted;
            update.isBackEnabled = isBackEnabled;
            update.onBackCancelled = onBackCancelled;
            update.onBackCompleted = onBackCompleted;
            update.state = state;
            VarHandle.storeStoreFence();
            composer.g0(effect);
         }

         Strings.k((NoArgCallback) effect, composer);
         // The registration depends only on state, controller and dispatcher, so toggling a flag
         // or swapping a callback rebuilds the effect without rebuilding the registration.
         boolean registrationChanged = stateBits == 4 | composer.h(controller) | composer.h(navigationEventDispatcher);
         Object registration = composer.M();
         if (registrationChanged || registration == empty) {
            NavigationHandlerRegistration register = new NavigationHandlerRegistration((byte) 14);
            registration = register;
            register.state = state;
            register.hostController = controller;
            register.dispatcher = navigationEventDispatcher;
            VarHandle.storeStoreFence();
            composer.g0(registration);
         }

         Strings.d(state, (SingleArgFunction) registration, composer);
      } else {
         composer.S();
      }

      RecomposeScopeBase scope = composer.s();
      if (scope != null) {
         NavigationHostRestart restart = new NavigationHostRestart();
         restart.state = state;
         restart.isForwardEnabled = isForwardEnabled;
         restart.onForwardCancelled = onForwardCancelled;
         restart.onForwardCompleted = onForwardCompleted;
         restart.isBackEnabled = isBackEnabled;
         restart.onBackCancelled = onBackCancelled;
         restart.onBackCompleted = onBackCompleted;
         restart.changedFlags = changed;
         VarHandle.storeStoreFence();
         scope.d = restart;
      }
   }

   /**
    * Lays out measurer.j into a LaidOutParagraph: validates constraints, maps the paragraph style
    * to alignment, justification, hyphenation, break and ellipsis codes for
    * LaidOutParagraph.layOut, then fits end-ellipsized text to the height limit, spreads any
    * line-height difference into padding, sizes the paint and shader spans, and places each
    * PlaceholderSpan.
    */
   public static final LaidOutParagraph buildTextLayout(TextIntrinsics intrinsics, long constraints, int maxLines, int overflow) {
      IntrinsicWidthMeasurer measurer = (IntrinsicWidthMeasurer) intrinsics;
      CharSequence text = measurer.j;
      LaidOutParagraph paragraph = new LaidOutParagraph();
      paragraph.intrinsics = measurer;
      paragraph.constraints = constraints;
      // Both minimum sizes must be zero; throwIllegalArgument is reached when either is set.
      if (PackedSizeUtils.j(constraints) != 0 || PackedSizeUtils.k(constraints) != 0) {
         ArgumentChecks.throwIllegalArgument("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
      }

      if (maxLines < 1) {
         ArgumentChecks.throwIllegalArgument("maxLines should be greater than 0");
      }

      Spanned spanned;
      if (text instanceof Spanned) {
         spanned = (Spanned) text;
      } else {
         spanned = null;
      }

      // nextSpanTransition returns the limit, here the text length, when no span of the type
      // begins or ends inside the range, so any other result means a LineHeightSpan is present.
      boolean hasLineHeightSpan = spanned != null
            && spanned.nextSpanTransition(-1, spanned.length(), LineHeightSpan.class) != spanned.length();
      TextStyleSpec style = measurer.b;
      ParagraphStyle paragraphStyle = style.paragraphStyle;
      SpanStyleSpec spanStyle = style.spanStyle;
      // The style's line height applies only when the byte above the low 32 bits of its packed
      // value is nonzero and the text carries no LineHeightSpan of its own.
      boolean applyLineHeight = (paragraphStyle.lineHeight & 0xff00000000L) != 0L && !hasLineHeightSpan;
      paragraph.styleLineHeight = applyLineHeight;
      // Only end ellipsis with a letter spacing other than 0 sp and unspecified gets the
      // IndentationFixSpan, and then only for alignments other than 0, 4 and 5 on non-empty text.
      if (overflow == 2 && !PackedUnit.equal(spanStyle.letterSpacing, UnitDefaults.sp(0f)) && !PackedUnit.equal(spanStyle.letterSpacing, UnitDefaults.unspecified())) {
         int align = paragraphStyle.textAlign;
         if (align != 0 && align != 5 && align != 4 && text.length() != 0) {
            Spannable spannable;
            if (text instanceof Spannable) {
               spannable = (Spannable) text;
            } else {
               spannable = null;
            }

            // Text that is not Spannable is copied into a SpannableString; Spannable text gets the
            // span added to the very object the measurer holds.
            if (spannable == null) {
               spannable = new SpannableString(text);
            }

            if (!hasSpanOfType(spannable, IndentationFixSpan.class)) {
               // Zero-length span at the last character, flag 33 being
               // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the type check before it keeps repeated layouts
               // from adding a second one.
               spannable.setSpan(new IndentationFixSpan(), spannable.length() - 1, spannable.length() - 1, 33);
            }

            text = spannable;
         }
      }

      paragraph.text = text;
      // Target height in pixels from the packed line height, resolved with the paint's text size
      // and measurer.g.
      if (applyLineHeight) {
         paragraph.height = PackedUnit.toPx(paragraphStyle.lineHeight, measurer.i.getTextSize(), measurer.g);
      }

      int textAlign = paragraphStyle.textAlign;
      int alignment;
      // textAlign 1 becomes alignment 3, 2 becomes 4, 3 becomes 2 and 6 becomes 1; 4, 5 and any
      // other value give 0.
      if (textAlign == 1) {
         alignment = 3;
      } else if (textAlign == 2) {
         alignment = 4;
      } else if (textAlign == 3) {
         alignment = 2;
      } else if (textAlign != 5 && textAlign == 6) {
         alignment = 1;
      } else {
         alignment = 0;
      }

      // Code 4 gets alignment 0 above and turns on justification here instead; a hyphens value of
      // 2 gives hyphenation code 4.
      int justification = textAlign == 4 ? 1 : 0;
      int hyphenation = paragraphStyle.hyphens == 2 ? 4 : 0;
      int lineBreak = paragraphStyle.lineBreak;
      // lineBreak packs three bytes: bits 0 to 7 the strategy, 8 to 15 the strictness, 16 to 23
      // the word break. Example: 0x020302 gives strategy 2 mapped to 1, strictness 3 mapped to 2,
      // and word break 2 mapped to 1.
      int strategyValue = lineBreak & 0xff;
      int breakStrategy;
      if (strategyValue == 2) {
         breakStrategy = 1;
      } else if (strategyValue == 3) {
         breakStrategy = 2;
      } else {
         breakStrategy = 0;
      }

      int strictnessValue = lineBreak >> 8 & 0xff;
      int lineBreakStyle;
      if (strictnessValue == 2) {
         lineBreakStyle = 1;
      } else if (strictnessValue == 3) {
         lineBreakStyle = 2;
      } else if (strictnessValue == 4) {
         lineBreakStyle = 3;
      } else {
         lineBreakStyle = 0;
      }

      LineHeightStyleSpec lineHeightStyle = paragraphStyle.lineHeightStyle;
      int wordBreakValue = lineBreak >> 16 & 0xff;
      int wordBreak = wordBreakValue == 2 ? 1 : 0;
      TextUtils.TruncateAt ellipsize;
      // overflow 2 ellipsizes at the end, 5 in the middle and 4 at the start; any other value sets
      // none.
      if (overflow == 2) {
         ellipsize = TextUtils.TruncateAt.END;
      } else if (overflow == 5) {
         ellipsize = TextUtils.TruncateAt.MIDDLE;
      } else if (overflow == 4) {
         ellipsize = TextUtils.TruncateAt.START;
      } else {
         ellipsize = null;
      }

      StaticTextLayout layout = LaidOutParagraph.layOut(paragraph, alignment, justification, ellipsize, maxLines, hyphenation, breakStrategy, lineBreakStyle, wordBreak);
      int visibleLines = layout.visibleLineCount;
      // Only end ellipsis with more than one allowed line is refitted, and only when the laid-out
      // text is taller than the constraints' maximum height.
      if (overflow == 2 && layout.height() > PackedSizeUtils.h(constraints) && maxLines > 1) {
         int maxHeight = PackedSizeUtils.h(constraints);
         // visibleLines becomes the index of the first line whose bottom passes the limit.
         // Example: limit 100 and bottoms 40, 80, 120 give 2, and the text is laid out again with
         // two lines so the ellipsis lands on the second. A first line already too tall gives 0,
         // raised to 1.
         for (int line = 0; line < visibleLines; line++) {
            if (layout.lineBottom(line) > maxHeight) {
               visibleLines = line;
               break;
            }
         }

         // Re-layout with only the lines that fit into the height constraint.
         if (visibleLines >= 0 && visibleLines != maxLines) {
            layout = LaidOutParagraph.layOut(paragraph, alignment, justification, ellipsize, visibleLines < 1 ? 1 : visibleLines, hyphenation, breakStrategy, lineBreakStyle, wordBreak);
         }

         paragraph.layout = layout;
      } else {
         paragraph.layout = layout;
      }

      Layout textLayout = layout.layout;
      boolean includeFontPadding = layout.includePadding;
      // Padding is spread only when the style's line height applied and resolved to a number;
      // otherwise the paragraph takes the layout height.
      if (paragraph.styleLineHeight && !Float.isNaN(paragraph.height)) {
         float difference = paragraph.height - layout.height();
         int mode;
         LineHeightStyleSpec resolvedStyle;
         if (lineHeightStyle != null) {
            mode = lineHeightStyle.c;
            resolvedStyle = lineHeightStyle;
         } else {
            resolvedStyle = LineHeightStyleSpec.d;
            mode = resolvedStyle.c;
         }

         int trim = resolvedStyle.b;
         boolean trimFirst = (trim & 1) != 0;
         boolean trimLast = !includeFontPadding && (trim & 0x10) != 0;
         float ratio;
         if (lineHeightStyle != null) {
            ratio = lineHeightStyle.a;
         } else {
            ratio = LineHeightStyleSpec.d.a;
         }

         // A ratio of -1 is derived from the first line: the magnitude of its ascent over the
         // layout height, using the empty-text font metrics for a single line when they exist; a
         // zero-height layout uses 0.5.
         if (ratio == -1.0F) {
            if (layout.height() != 0) {
               Paint.FontMetricsInt metrics;
               float ascent;
               if (layout.visibleLineCount - 1 == 0 && (metrics = layout.emptyFontMetrics) != null) {
                  ascent = metrics.ascent;
               } else {
                  ascent = textLayout.getLineAscent(0);
               }

               ratio = Math.abs(ascent) / layout.height();
            } else {
               ratio = 0.5F;
            }
         }

         // The difference is rounded up; a growing paragraph gives the bottom (1 - ratio) of it, a
         // shrinking one computes share from ratio. Example: target 30, layout 20, ratio 0.8:
         // extra 10, share ceil(0.2 * 10) = 2, so top padding 8, bottom 2, height 30.
         float extra = (float) Math.ceil(difference);
         float share = (float) (difference <= 0.0F ? Math.ceil(ratio * extra) : Math.ceil((1.0F - ratio) * extra));
         // The layout height is kept with no top padding when both ends are trimmed outside mode
         // 2, when mode 1 would shrink, or when any mode other than 2 would shrink.
         if (trimFirst && trimLast && mode != 2 || mode == 1 && difference <= 0.0F || mode != 2 && difference < 0.0F) {
            paragraph.height = layout.height();
            paragraph.topPadding = 0.0F;
         } else if (difference < 0.0F && mode == 2) {
            // Mode 2 lets a shrinking paragraph take negative padding: top gets extra - share only
            // with first-line trimming, bottom gets share with font padding or bit 0x10 of trim.
            float topPadding = trimFirst ? extra - share : 0.0F;
            float bottomPadding = includeFontPadding || (trim & 0x10) != 0 ? share : 0.0F;
            paragraph.topPadding = topPadding;
            paragraph.height = layout.height() + topPadding + bottomPadding;
         } else {
            // A trimmed first line drops the top padding and a trimmed last line (bit 0x10 without
            // font padding) drops the bottom one; the height keeps whichever remain.
            float topPadding = extra - share;
            if (trimFirst) {
               topPadding = 0.0F;
            }

            float bottomPadding = !trimLast ? share : 0.0F;
            paragraph.topPadding = topPadding;
            paragraph.height = layout.height() + topPadding + bottomPadding;
         }
      } else {
         paragraph.height = layout.height();
      }

      ParagraphTextPaint paint = paragraph.intrinsics.i;
      Brush brush = spanStyle.foreground.getBrush();
      float width = paragraph.width();
      float height = paragraph.height;
      // The brush is sized to the final width and height packed as two floats, so this must follow
      // the height adjustment above.
      paint.c(brush, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, spanStyle.foreground.getAlpha());
      ShaderBrushSpan[] shaderSpans;
      // Each ShaderBrushSpan in the laid-out text gets the same packed size; the transition check
      // skips getSpans when there is none.
      if (textLayout.getText() instanceof Spanned) {
         Spanned layoutText = (Spanned) textLayout.getText();
         if (layoutText.nextSpanTransition(-1, layoutText.length(), ShaderBrushSpan.class) != layoutText.length()) {
            shaderSpans = ((Spanned) textLayout.getText()).getSpans(0, textLayout.getText().length(), ShaderBrushSpan.class);
         } else {
            shaderSpans = null;
         }
      } else {
         shaderSpans = null;
      }

      if (shaderSpans != null) {
         for (ShaderBrushSpan span : shaderSpans) {
            float spanWidth = paragraph.width();
            float spanHeight = paragraph.height;
            long size = (long) Float.floatToRawIntBits(spanWidth) << 32 | Float.floatToRawIntBits(spanHeight) & 0xffffffffL;
            span.f.setValue(size);
         }
      }

      // Placeholders are read from paragraph.text, which may be the SpannableString copy made
      // above, and located through the final, possibly refitted layout.
      CharSequence laidOutText = paragraph.text;
      List placeholderRects;
      if (!(laidOutText instanceof Spanned)) {
         placeholderRects = kotlin.collections.CollectionsKt.emptyList();
      } else {
         Spanned spannedText = (Spanned) laidOutText;
         Object[] placeholders = spannedText.getSpans(0, laidOutText.length(), PlaceholderSpan.class);
         ArrayList rects = new ArrayList<>(placeholders.length);
         for (Object placeholderSpan : placeholders) {
            PlaceholderSpan placeholder = (PlaceholderSpan) placeholderSpan;
            int spanStart = spannedText.getSpanStart(placeholder);
            int spanEnd = spannedText.getSpanEnd(placeholder);
            int line = paragraph.layout.lineForOffset(spanStart);
            // beyondMaxLines compares against the maxLines argument, not the reduced line count a
            // refit may have used.
            boolean beyondMaxLines = line >= maxLines;
            boolean ellipsized;
            if (paragraph.layout.layout.getEllipsisCount(line) > 0) {
               int lineStart = paragraph.layout.layout.getLineStart(line);
               ellipsized = spanEnd > paragraph.layout.layout.getEllipsisStart(line) + lineStart;
            } else {
               ellipsized = false;
            }

            boolean pastLineEnd = spanEnd > paragraph.layout.lineEnd(line);
            FloatRect rect;
            // The list holds one entry per PlaceholderSpan span, in getSpans order. The entry is null when the
            // placeholder falls past maxLines, crosses the ellipsis start, or ends beyond its
            // line.
            if (!ellipsized && !pastLineEnd && !beyondMaxLines) {
               // A character whose direction matches the paragraph is placed from horizontal, a
               // mismatched one from oppositeHorizontal; the width extends rightward from that
               // edge for left-to-right characters and leftward for right-to-left ones.
               boolean ltrParagraph = paragraph.layout.layout.getParagraphDirection(line) == 1;
               boolean rtlChar = paragraph.layout.layout.isRtlCharAt(spanStart);
               float left;
               float right;
               if (ltrParagraph) {
                  if (!rtlChar) {
                     left = paragraph.layout.horizontal(spanStart, false);
                     right = placeholder.getWidth() + left;
                  } else {
                     right = paragraph.layout.oppositeHorizontal(spanStart, false);
                     left = right - placeholder.getWidth();
                  }
               } else if (!rtlChar) {
                  left = paragraph.layout.oppositeHorizontal(spanStart, false);
                  right = placeholder.getWidth() + left;
               } else {
                  right = paragraph.layout.horizontal(spanStart, false);
                  left = right - placeholder.getWidth();
               }

               // The placeholder sits on the line's baseline. Example: baseline 40 and height 12
               // give top 28 and bottom 40.
               float top = paragraph.baseline(line) - placeholder.getHeight();
               float bottom = placeholder.getHeight() + top;
               rect = new FloatRect(left, top, right, bottom);
            } else {
               rect = null;
            }

            rects.add(rect);
         }

         placeholderRects = rects;
      }

      paragraph.placeholders = placeholderRects;
      VarHandle.storeStoreFence();
      return paragraph;
   }

   /**
    * Decides whether an EdgeEffect takes the fling: the distance a fling of this velocity would
    * travel is computed from the FlingConstants values, and when it is no more than the effect's
    * current distance times threshold, onAbsorb gets the converted velocity and the velocity is
    * returned as consumed. Otherwise 0 is returned and the effect is untouched.
    */
   public static float absorbEdgeEffect(EdgeEffect effect, float velocity, float threshold, DensityUnitConverter density) {
      // The coefficient scales with screen density, so the same velocity travels further in pixels
      // on a denser screen.
      double physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
      double scaledVelocity = Math.abs(velocity) * 0.35F;
      double friction = FlingConstants.SCROLL_FRICTION * physicalCoefficient;
      // Fling distance is friction times exp(rate / (rate - 1) times ln(0.35 * |velocity| /
      // friction)), computed in double and narrowed to float.
      double log = Math.log(scaledVelocity / friction);
      float flingDistance = (float) (Math.exp(FlingConstants.DECELERATION_RATE / FlingConstants.DECELERATION_RATE_MINUS_ONE * log) * friction);
      float distance = 0.0F;
      // When getDistance throws, distance stays 0, so the absorb branch then needs a fling
      // distance of 0 or less.
      try {
         distance = effect.getDistance();
      } catch (Throwable e) {
         // getDistance is not available on every platform version.
      }

      if (flingDistance <= distance * threshold) {
         effect.onAbsorb(ColorMatrices.S(velocity));
         return velocity;
      }

      return 0.0F;
   }

   /**
    * Copies stored preferences into a map shaped for parseCacheOptions: schema markers,
    * cache_compatible TRUE, then each SETTINGS key present in preferences, read by its type.
    * Disabled, or no mode key, gives an empty map; a SettingType past the first three logs through
    * CoroutineLog.m and gives null.
    */
   public static final LinkedHashMap loadCacheMap(AnimationHost preferences, boolean enabled) {
      if (enabled && preferences.contains("mode")) {
         LinkedHashMap map = new LinkedHashMap<>();
         map.put("cache_schema", 1);
         map.put("cache_build", 75);
         map.put("cache_compatible", Boolean.TRUE);
         for (SettingEntry entry : (List<SettingEntry>) SettingsSchema.SETTINGS) {
            String key = entry.key;
            // contains is checked first, so the fallback values 0 and false never stand in for a
            // missing key.
            if (!"diagnostic_request".equals(key) && preferences.contains(key)) {
               // Dispatch is by SettingType ordinal, so reordering SettingType changes which getter each type
               // uses.
               int ordinal = entry.type.ordinal();
               if (ordinal == 0) {
                  map.put(key, preferences.getInt(key, 0));
               } else if (ordinal == 1) {
                  map.put(key, preferences.getBoolean(key, false));
               } else if (ordinal == 2) {
                  map.put(key, preferences.getString(key));
               } else {
                  CoroutineLog.m();
                  return null;
               }
            }
         }

         return map;
      }

      return new LinkedHashMap<>();
   }

   /**
    * X of the icon: aligned to the battery slot's start from layout when requested and usable,
    * otherwise centred in a margin-wide band at the view's end edge. Fallback example: left to
    * right, view 400, margin 40, width 60 gives 20 + 360 - 30 = 350; right to left gives 20 - 30 =
    * -10.
    */
   public static float computeBatteryX(BatteryIslandHost host, float width, float margin, AnimationState layout, boolean alignToBattery, float offset) {
      View view = host.hostView;
      boolean rtl = view.getLayoutDirection() == 1;
      if (alignToBattery && layout != null) {
         SlotKind battery = SlotKind.BATTERY;
         if (layout.isValidFor(battery)) {
            float slotOffset = computeSlotOffset(host, 0.0F, width);
            if (rtl) {
               ModuleMain module = host.module;
               int mode = host.hostType;
               // Right to left, slotOffset is further reduced by width minus ColorMatrices.r of
               // the settings value; host types 5 and 6 read controlCenterSettings, all others
               // sessionSettings.
               slotOffset -= width - ColorMatrices.r(host.dp((mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).c.a()));
            }

            float start = layout.getValueFor(battery) + offset - 0.0F;
            float end = layout.getVelocityFor(battery) + offset - 0.0F;
            float x;
            // The slot is used only when both edges and the offset are finite and end is not
            // before start; any failure falls through to the margin placement below.
            if (Float.isFinite(start) && Float.isFinite(end) && Float.isFinite(slotOffset) && !(end < start)) {
               x = start - slotOffset;
            } else {
               x = Float.NaN;
            }

            if (Float.isFinite(x)) {
               return x;
            }
         }
      }

      return margin / 2.0F + (!rtl ? view.getWidth() - margin : 0.0F) - width / 2.0F;
   }

   /**
    * Returns half the view height, plus the burn-in lift weighted by 1 minus the clamped progress,
    * minus the ring offset scaled from 120 units to scale. Example: height 100, lift 4, progress
    * 0.5 and ring offset 0 give 52.
    */
   public static float computeCenterY(BatteryIslandHost host, float scale) {
      float center = host.hostView.getHeight() / 2.0F;
      float lift = host.burnInOffsetY;
      return (1.0F - UtilityHelpers.clamp01(host.progress)) * lift + center - host.textMeasurer.getRingOffset(0, host.module.state) * scale / 120.0F;
   }

   /**
    * Returns a Boolean state created at false; each time key changes a new PressTrackingEffect is
    * built around that same state and passed to Strings.f with key.
    */
   public static final RememberedState rememberOffsetState(InteractionSourceKey key, Composer composer) {
      Object remembered = composer.M();
      Object empty = Composer.EMPTY;
      // The state is built only when composer.M returns Composer.EMPTY, regardless of key, so a
      // key change does not give a fresh state.
      if (remembered == empty) {
         remembered = LayoutUtils.mutableStateOf(Boolean.FALSE);
         composer.g0(remembered);
      }

      RememberedState state = (RememberedState) remembered;
      boolean keyChanged = composer.h(key);
      Object effect = composer.M();
      // The effect is rebuilt whenever the key changes, so it always holds the current key.
      if (keyChanged || effect == empty) {
         effect = new PressTrackingEffect(key, state, null, (byte) 3);
         composer.g0(effect);
      }

      Strings.f((TwoArgFunction) effect, composer, key);
      return state;
   }

   /**
    * Collects items below root through a descendant traversal, then filters them into a read-only
    * view. Separators are normalised so the result never ends with one or holds two in a row, and
    * every other item must pass each filter in chain.filters.
    */
   public static final FilterChainResult buildFilterChain(AnimationState_owner root) {
      ItemFilterChain chain = new ItemFilterChain();
      GrowableObjectList collected = new GrowableObjectList();
      chain.items = collected;
      chain.filters = new GrowableObjectList();
      VarHandle.storeStoreFence();
      new ActionHandler(1, chain, ItemFilterChain.class, "addFilter",
            "addFilter$androidx_compose_foundation_foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 18);
      StateAndTraversalCallback collector = new StateAndTraversalCallback((byte) 22);
      collector.e = chain;
      VarHandle.storeStoreFence();
      StateAndTraversalCallback visitor = new StateAndTraversalCallback((byte) 23);
      visitor.e = collector;
      VarHandle.storeStoreFence();
      // The visitor wraps the collector that holds chain, and the loop below reads chain.items
      // through collected once the traversal returns.
      DescendantTraversal.e(root, FilterChainTraverseKey.a, visitor);
      GrowableObjectList kept = new GrowableObjectList();
      Object[] items = collected.content;
      int count = collected.size;
      boolean leading = true;
      FilterChainItem previous = null;
      FilterChainItem separator = ChainSeparatorItem.b;

      // Leading and repeated separators are skipped, other items must pass every filter.
      for (int index = 0; index < count; index++) {
         // Example with every filter passing: S, A, S, S, B, S keeps A, S, B after the trailing S
         // is dropped.
         FilterChainItem item = (FilterChainItem) items[index];
         // leading turns false at the first non-separator item even when that item is rejected, so
         // a separator right after a rejected first item can be kept.
         if (!leading || item != separator) {
            boolean accepted = false;
            // previous is the last kept item, so a separator is refused right after another kept
            // separator.
            if (item != separator || previous != separator) {
               accepted = true;
               if (item != separator) {
                  GrowableObjectList filters = chain.filters;
                  Object[] filterItems = filters.content;
                  int filterCount = filters.size;
                  for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                     if (!(Boolean) ((SingleArgFunction) filterItems[filterIndex]).g(item)) {
                        accepted = false;
                        break;
                     }
                  }
               }
            }

            if (accepted) {
               kept.add(item);
               previous = item;
            }

            leading = false;
         }
      }

      // At most one separator can trail, since two never sit side by side, so a single removal
      // suffices.
      if ((FilterChainItem) (!kept.isEmpty() ? kept.content[kept.size - 1] : null) == separator) {
         kept.removeAt(kept.size - 1);
      }

      // The view is cached on kept.listView, so a later request for the same list reuses this
      // object.
      ObjectListView view = kept.listView;
      if (view == null) {
         view = new ObjectListView((byte) 0);
         view.e = kept;
         VarHandle.storeStoreFence();
         kept.listView = view;
      }

      return new FilterChainResult(view);
   }

   /**
    * Orders the two int sequences named by first and second lexicographically, a proper prefix
    * sorting first. Each sequence comes from cached when the index is inside the array and the
    * entry is non-null, otherwise it is loaded into its own buffer by source.d.
    */
   public static int compareSegments(int first, int second, IntSegmentSource source, CachedSegment[] cached, IntSegmentBuffer firstBuffer, IntSegmentBuffer secondBuffer) {
      int length = cached.length;
      // firstBuffer and secondBuffer must be distinct objects: both can be filled in one call, and
      // a shared buffer would hold only the second sequence.
      boolean firstCached = first < length && cached[first] != null;
      boolean secondCached = second < cached.length && cached[second] != null;
      int firstSize;
      if (firstCached) {
         firstSize = cached[first].a().size();
      } else {
         source.d(firstBuffer, first);
         firstSize = firstBuffer.size();
      }

      int secondSize;
      if (secondCached) {
         secondSize = cached[second].a().size();
      } else {
         source.d(secondBuffer, second);
         secondSize = secondBuffer.size();
      }

      // Examples: [1, 2] against [1, 2, 0] returns -1 through the length compare; [1, 3] against
      // [1, 2, 9] returns 1 at index 1.
      int min = Math.min(firstSize, secondSize);
      for (int index = 0; index < min; index++) {
         int firstValue;
         if (firstCached) {
            firstValue = cached[first].a().get(index);
         } else {
            firstValue = firstBuffer.get(index);
         }

         int secondValue;
         if (secondCached) {
            secondValue = cached[second].a().get(index);
         } else {
            secondValue = secondBuffer.get(index);
         }

         if (firstValue != secondValue) {
            if (firstValue < secondValue) {
               return -1;
            }

            return 1;
         }
      }

      return Integer.compare(firstSize, secondSize);
   }

   /**
    * Edges count as inside; a NaN coordinate fails every comparison and returns false.
    */
   public static final boolean containsPoint(FloatRect rect, float x, float y) {
      float left = rect.left;
      if (x <= rect.right && left <= x) {
         float top = rect.top;
         if (y <= rect.bottom && top <= y) {
            return true;
         }
      }

      return false;
   }

   /**
    * Offset from ColorMatrices.s given progress, width, the settings' radius and size, the
    * resolved placement and the display density. Size or width of zero or less gives NaN; host
    * types 5 and 6 read controlCenterSettings, others sessionSettings.
    */
   public static float computeSlotOffset(BatteryIslandHost host, float progress, float width) {
      ModuleMain module = host.module;
      int mode = host.hostType;
      float size = ColorMatrices.F(host.dp((mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).c.a()));
      float radius = ColorMatrices.r(host.dp((mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).c.a()));
      if (!(size <= 0.0F) && !(width <= 0.0F)) {
         DisplayPosition placement = host.resolveTransferPosition((mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).a());
         float slot = ColorMatrices.s(progress, width, radius, size, placement, host.hostView.getResources().getDisplayMetrics().density);
         // OUTSIDE placement adds the ColorMatrices.L value of two measured widths minus the
         // measured width for the resolved level, scaled from 120 units to size.
         if (placement == DisplayPosition.OUTSIDE) {
            TextCache renderer = host.textCache;
            NetworkSignalDrawable drawable = host.textMeasurer;
            int level = module.state.batteryLevel;
            IconStateCache transfer = host.transferState;
            int transferLevel = transfer.lastIndex;
            // A transfer state that is active with a non-negative lastIndex replaces the battery
            // level for the width measured.
            int resolvedLevel = transfer.isActive() && transferLevel >= 0 ? transferLevel : level;
            // configureTextPaint runs before textPaint is read, so all three measurements use the
            // paint as configured for this drawable.
            renderer.configureTextPaint(drawable);
            Paint paint = renderer.textPaint;
            return (ColorMatrices.L(paint.measureText(NetworkSignalDrawable.NUMBER_LABELS[100]), paint.measureText("0"))
                  - renderer.measureTextWidth(drawable, resolvedLevel)) * size / 120.0F + slot;
         }

         return slot;
      }

      return Float.NaN;
   }

   /**
    * Interpolates by fraction from the available width times a ratio to the control centre's k()
    * value over 100. The available width is floored at 0 and becomes 0 when not finite; a
    * non-finite or non-positive ratio makes the start value 0.
    */
   public static float computeMaxWidth(BatteryIslandHost host, float fraction) {
      ModuleMain module = host.module;
      ControlCenterSettings session = module.sessionSettings();
      float available = NetworkMonitor.w(host.dp(session.c.f()), host.hostView.getHeight());
      int mode = host.hostType;
      // The style follows the host type (5 and 6 use controlCenterSettings), but the available
      // width and the percent ratio always come from sessionSettings.
      Style style = (mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).c.c();
      float ratio = session.c.k() / 100.0F;
      float capsuleRatio = module.capsuleRuler(module.sessionSettings()).getIconWidth(module.state);
      float clamped = Float.isFinite(available) ? Math.max(0.0F, available) : 0.0F;
      if (style == Style.CAPSULE) {
         // CAPSULE replaces the percent ratio with the capsule ruler's icon width for the current
         // state.
         ratio = capsuleRatio;
      }

      return UtilityHelpers.lerp(Float.isFinite(ratio) && !(ratio <= 0.0F) ? clamped * ratio : 0.0F,
            module.controlCenterSettings().c.k() / 100.0F, fraction);
   }

   public static Continuation2 chainFlow(Continuation2 receiver, Continuation2 completion, TwoArgFunction block) {
      // SuspendFunctionFrame blocks build their own continuation; other blocks are wrapped according to whether the
      // context is d10.d.
      if (block instanceof SuspendFunctionFrame) {
         // p receives completion first and receiver second, the reverse of this method's parameter
         // order.
         return ((SuspendFunctionFrame) block).p(completion, receiver);
      }

      KeyedContext context = completion.f();
      if (context == EmptyContext.INSTANCE) {
         // Without a context only completion, receiver and block are kept; the other branch
         // carries the context as well.
         return new SuspendBlockContinuation(completion, receiver, block);
      }

      return new ContextSuspendBlockContinuation(completion, context, block, receiver);
   }

   /**
    * Assembles a CacheConfig from the package version code, the shared DefaultCacheSource.a and a
    * factory holding a CacheFactoryCallback, fencing after each new object's fields are written
    * and before it is stored elsewhere.
    */
   public static final CacheConfig createCacheConfig(Context context) {
      context.getApplicationContext();
      int version = PackageVersionReader.INSTANCE.versionCode(context);
      AppVersionHolder holder = new AppVersionHolder();
      holder.a = version;
      VarHandle.storeStoreFence();
      CacheConfigSource source = DefaultCacheSource.a;
      // The scope's context: the IO work runs on the default pool, under a job of its own.
      Dispatcher dispatcher = DefaultDispatcher.Default;
      dispatcher.plus(EmptyContext.INSTANCE).plus(new ChildJob(null));
      AnimationHost factory = new AnimationHost((byte) 29);
      factory.delegate = new CacheFactoryCallback((byte) 14);
      VarHandle.storeStoreFence();
      CacheConfig config = new CacheConfig();
      config.versionHolder = holder;
      config.source = source;
      config.factory = factory;
      VarHandle.storeStoreFence();
      return config;
   }

   /**
    * Composites foreground over background with source-over alpha and returns an opaque color. An
    * opaque foreground is returned unchanged; otherwise output alpha is backgroundAlpha * (1 -
    * alpha) + alpha and each channel is the alpha-weighted mix divided by it.
    */
   public static final long blendColors(long foreground, long background) {
      if (ColorChannels.alpha(foreground) >= 1.0F) {
         return foreground;
      }

      float alpha = ColorChannels.alpha(foreground);
      float backgroundAlpha = ColorChannels.alpha(background);
      float remaining = 1.0F - alpha;
      float outAlpha = backgroundAlpha * remaining + alpha;
      long blended;
      // Two fully transparent colors give zero output alpha; the zero color avoids a divide by
      // zero and then becomes opaque black below.
      if (outAlpha == 0.0F) {
         blended = ElementOps.c(0.0F, 0.0F, 0.0F, 0.0F, 16);
      } else {
         // Example: red at alpha 0.5 over opaque white gives outAlpha 1 and channels (1, 0.5,
         // 0.5).
         float red = (ColorChannels.red(background) * backgroundAlpha * remaining + ColorChannels.red(foreground) * alpha) / outAlpha;
         float green = (ColorChannels.green(background) * backgroundAlpha * remaining + ColorChannels.green(foreground) * alpha) / outAlpha;
         float blue = (ColorChannels.blue(background) * backgroundAlpha * remaining + ColorChannels.blue(foreground) * alpha) / outAlpha;
         blended = ElementOps.c(red, green, blue, outAlpha, 16);
      }

      // The blended alpha is dropped and 1 forced, so even a translucent result over a translucent
      // background comes out opaque.
      return ElementOps.c(ColorChannels.red(blended), ColorChannels.green(blended), ColorChannels.blue(blended), 1.0F, 16);
   }

   /**
    * Approximates the cube root of a positive value: a bit-level first guess, then two Newton
    * steps of x - (x - v / x^2) / 3.
    */
   public static final float cubeRootApprox(float value) {
      float estimate = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(value) & 0x1ffffffffL) / 3L) + 709952852);
      // Example for v 8 from a guess of 2.1: 8 / 4.41 is about 1.814, so the step gives about 2.1
      // - 0.095 = 2.005, and the second step lands closer to 2.
      float refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F;
      return refined - (refined - value / (refined * refined)) * 0.33333334F;
   }

   /**
    * min and max make a reversed selection slice the same text as a forward one; an empty
    * selection gives an empty sequence.
    */
   public static final AnnotatedText selectedText(TextFieldValue state) {
      AnnotatedText text = state.text;
      long selection = state.selection;
      return text.subSequence(TextRangeValue.min(selection), TextRangeValue.max(selection));
   }

   /**
    * Up to count characters after the selection's end, capped at the text length. Example: end 5
    * and count 10 on a 12-character text give the slice 5 to 12.
    */
   public static final AnnotatedText textAfterCursor(TextFieldValue state, int count) {
      AnnotatedText text = state.text;
      long selection = state.selection;
      int end = TextRangeValue.max(selection);
      int target = end + count;
      // On overflow the whole remaining text is taken.
      return text.subSequence(end, Math.min(((end ^ target) & (count ^ target)) < 0 ? text.text.length() : target, text.text.length()));
   }

   /**
    * Up to count characters before the selection's start, floored at 0. Example: start 3 and count
    * 10 give target -7, clamped to 0, so the slice is 0 to 3.
    */
   public static final AnnotatedText textBeforeCursor(TextFieldValue state, int count) {
      AnnotatedText text = state.text;
      long selection = state.selection;
      int start = TextRangeValue.min(selection);
      int target = start - count;
      // On overflow the text is taken from its beginning.
      return text.subSequence(Math.max(0, ((count ^ start) & (start ^ target)) < 0 ? 0 : target), TextRangeValue.min(selection));
   }

   /**
    * Picks the bidi run direction or the paragraph direction at a cursor offset; offset should lie
    * between 0 and the text length, as the bounds tests below assume.
    */
   public static final Direction resolveCursorBoundary(TextLayout layout, int offset) {
      if (layout.text.length() != 0) {
         int line = layout.lineForOffset(offset);
         // Offsets with a neighbor on the same line use the bidi run direction. Line starts and
         // ends with no same-line neighbor, and empty text, use the paragraph direction. The
         // offset - 1 and offset + 1 lookups run only inside the text.
         if (offset != 0 && line == layout.lineForOffset(offset - 1) || offset != layout.text.length() && line == layout.lineForOffset(offset + 1)) {
            return layout.bidiRunDirection(offset);
         }
      }

      return layout.paragraphDirection(offset);
   }

   /**
    * Starting at -1 lets a span that begins at index 0 count as a transition inside the range.
    */
   public static final boolean hasSpanOfType(Spanned spanned, Class type) {
      return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
   }

   /**
    * Combines several RectRulers: each side of the result is a Ruler over that same side of every
    * input. Top and left use selector flag 1 and bottom and right flag 0, while the Ruler flags
    * run 1, 0, 1, 0 for top, left, bottom, right. The argument array itself is kept as payload; no
    * arguments give rulers over empty arrays.
    */
   public static final RectRulers combineTransitions(RectRulers... rulers) {
      RectRulers combined = new RectRulers();
      combined.payload = rulers;
      Ruler[] firsts = new Ruler[rulers.length];
      for (int index = 0; index < rulers.length; index++) {
         firsts[index] = rulers[index].getTop();
      }

      IntrinsicSizeFunction firstSelector = new IntrinsicSizeFunction((byte) 1);
      firstSelector.items = firsts;
      VarHandle.storeStoreFence();
      combined.top = new Ruler(firstSelector, (byte) 1);
      Ruler[] seconds = new Ruler[rulers.length];
      for (int index = 0; index < rulers.length; index++) {
         seconds[index] = rulers[index].getLeft();
      }

      IntrinsicSizeFunction secondSelector = new IntrinsicSizeFunction((byte) 1);
      secondSelector.items = seconds;
      VarHandle.storeStoreFence();
      combined.left = new Ruler(secondSelector, (byte) 0);
      Ruler[] thirds = new Ruler[rulers.length];
      for (int index = 0; index < rulers.length; index++) {
         thirds[index] = rulers[index].getBottom();
      }

      IntrinsicSizeFunction thirdSelector = new IntrinsicSizeFunction((byte) 0);
      thirdSelector.items = thirds;
      VarHandle.storeStoreFence();
      combined.bottom = new Ruler(thirdSelector, (byte) 1);
      Ruler[] fourths = new Ruler[rulers.length];
      for (int index = 0; index < rulers.length; index++) {
         fourths[index] = rulers[index].getRight();
      }

      IntrinsicSizeFunction fourthSelector = new IntrinsicSizeFunction((byte) 0);
      fourthSelector.items = fourths;
      VarHandle.storeStoreFence();
      combined.right = new Ruler(fourthSelector, (byte) 0);
      VarHandle.storeStoreFence();
      return combined;
   }

   /**
    * Does nothing; the class declares no fields for it to reset.
    */
   public void reset() {
   }
}
