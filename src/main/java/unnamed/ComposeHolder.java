/*
 * Bundles several unrelated pieces of UI and startup machinery behind three untyped slots,
 * primary, secondary and tertiary, whose types depend on the constructor or factory used and on
 * which methods are then called. As a per-thread value it keeps the main thread's value in
 * tertiary and other threads' values in a copy-on-write ThreadMap. As a startup registry it
 * discovers initializer classes from metadata and creates them depth-first. As a tree applier it
 * walks LayoutNodes with a stack of ancestors through down, up and the insert, move and remove
 * calls. It also walks an emoji trie to find, mark or span emoji runs, measures status bar slot
 * widths, animates between two transform matrices, dispatches IME actions, files layout nodes into
 * three invalidation sets and exposes draw scope parameters, with each method casting the slots to
 * its own types.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared holder whose three slots are used differently depending on how it was constructed.
 */
public final class ComposeHolder implements NodeOps, OpCanvas {
   /**
    * Set once by getInstance; volatile so the unlocked first check there sees either null or a
    * holder whose slots were all filled before publication.
    */
   public static volatile ComposeHolder instance;
   /**
    * Monitor for the second check in getInstance, so concurrent first callers create only one
    * holder.
    */
   public static final Object LOCK = new Object();
   /**
    * Holds, depending on construction, the initialized-component HashMap after getInstance, the
    * root LayoutNode for the applier constructor, the AtomicReference of a ThreadMap for the
    * per-thread value, or the from-matrix for kind 17.
    */
   public Object primary;
   /**
    * Holds the lock object for the per-thread value, the discovered-class set after getInstance,
    * the ancestor stack for the applier, the to-matrix for kind 17, or a parent holder for
    * hasChanged.
    */
   public Object secondary;
   /**
    * Holds the main thread's value, the application context, the current applier node, the
    * TransformAnimator, or the draw scope whose params the canvas, density, direction and size
    * accessors share.
    */
   public Object tertiary;
   /** Kind 26: the view that it was made for, by SettingsAdapter kind 12. */
   public View target;
   public View anchorView;

   /**
    * Kind 17 prepares updateTransform: matrices for the from and to transforms, plus an animator
    * with its own blended, end and output matrices and a six-element offset, one entry per matrix
    * component a to f. Every other kind prepares the per-thread value used by get, set, take and
    * setIfAbsent.
    */
   public ComposeHolder(byte kind) {
      switch (kind) {
         case 17: {
            primary = new TransformMatrix();
            secondary = new TransformMatrix();
            TransformAnimator animator = new TransformAnimator();
            animator.blended = new TransformMatrix();
            animator.endValue = new TransformMatrix();
            animator.output = new TransformMatrix();
            animator.offset = new float[6];
            tertiary = animator;
            return;
         }
         default:
            // Starts with the shared empty map; threads other than the main one get entries only
            // when set, take or setIfAbsent publish a copy made by newWith.
            primary = new AtomicReference<>(ThreadMaps.EMPTY);
            // A fresh private object used only as the monitor for changes to the map held in
            // primary.
            secondary = new Object();
            return;
      }
   }

   /**
    * Appends every non-null event to the list in tertiary. Keeps in primary the event with the
    * highest ordinal so far, and in secondary the first event that arrived lower than the current
    * highest. An equal ordinal replaces primary, because only a strictly lower one is diverted.
    * Example: ordinals 2, 1, 0, 3 leave primary at the ordinal-3 event and secondary at the
    * ordinal-1 event.
    */
   public static void recordEvent(ComposeHolder holder, HookScope event) {
      // A null event changes nothing, not even the list.
      if (event == null) {
         return;
      }
      ((ArrayList) holder.tertiary).add(event);
      if (holder.primary != null) {
         int ordinal = event.ordinal();
         HookScope highest = (HookScope) holder.primary;
         if (ordinal < highest.ordinal()) {
            if (holder.secondary == null) {
               holder.secondary = event;
            }
            return;
         }
      }
      holder.primary = event;
   }

   /**
    * Lazily builds the startup-component registry used by discover and initialize, with
    * double-checked locking on LOCK.
    */
   public static ComposeHolder getInstance(Context context) {
      if (instance == null) {
         synchronized (LOCK) {
            if (instance == null) {
               ComposeHolder holder = new ComposeHolder();
               // Stores the application context rather than the caller's, so every initializer
               // created by initialize receives the process-wide context.
               holder.tertiary = context.getApplicationContext();
               // Collects the initializer classes found by discover.
               holder.secondary = new HashSet<>();
               // Maps each initialized class to the object its create call returned.
               holder.primary = new HashMap<>();
               instance = holder;
            }
         }
      }
      return instance;
   }

   /**
    * Wraps the range in one SpanMetrics span. The SpannableHolder is created on first use, so
    * callers pass the returned value back in for later runs, as segmentRun does with result.
    */
   public static SpannableHolder applySpan(SpannableHolder spannable, CharSequence sequence, int start, int end, SpanRecord record, SpanSink sink) {
      // Bit 4 is the handled mark that segmentRun sets in mode 2. A marked record gets no span,
      // and the holder passes through unchanged, possibly null.
      if ((record.flags & 4) > 0) {
         return spannable;
      }
      if (spannable == null) {
         // A sequence that is already Spannable is wrapped directly so spans land on it; anything
         // else is copied into a new SpannableString.
         spannable = new SpannableHolder(sequence instanceof Spannable ? (Spannable) sequence : new SpannableString(sequence));
      }
      SpanMetrics span = new SpanMetrics();
      span.fontMetrics = new Paint.FontMetricsInt();
      span.height = -1;
      span.ratio = 1.0F;
      span.record = record;
      // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not extend
      // the span.
      spannable.setSpan(span, start, end, 33);
      return spannable;
   }

   /**
    * Fills iconState with widths and visibility for the battery, Wi-Fi and cellular slots and
    * returns true. It returns false when either the Wi-Fi or the mobile status bar view reports
    * UNAVAILABLE. The slots act as text-width caches here: primary for the battery percent label,
    * secondary for the first cellular label and tertiary for the second.
    */
   public final boolean updateBatteryIcon(BatteryIslandHost controller, SlotLayout iconState, float maxWidth, float maxHeight) {
      NetworkSignalDrawable drawable = controller.textMeasurer;
      // Reset comes first, so a false return keeps no widths from an earlier call, only the new
      // maximum sizes.
      iconState.reset();
      iconState.maxWidth = maxWidth;
      iconState.maxHeight = maxHeight;
      View view = controller.hostView;
      float density = view.getResources().getDisplayMetrics().density;
      ModuleMain module = controller.module;
      ControlCenterSettings settings = module.controlCenterSettings();
      DeviceStatus state = module.state;
      DisplayPosition position = settings.position();
      IconSettings iconSettings = settings.iconSettings;
      // Visibility is looked up by the class names of the status bar Wi-Fi and mobile views.
      VisibilityState wifiVisibility = SettingsComparator.viewVisibility(controller, "com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView");
      VisibilityState mobileVisibility = SettingsComparator.viewVisibility(controller, "com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView");
      VisibilityState unavailable = VisibilityState.UNAVAILABLE;
      if (wifiVisibility != unavailable && mobileVisibility != unavailable) {
         drawable.setColors(iconSettings.backgroundColor(), iconSettings.foregroundColor());
         drawable.setStyle(iconSettings.style());
         drawable.layoutScale = Dimensions.percentToScale(iconSettings.scale());
         // A negative battery level means no level is known, and the battery slot is then put with
         // this flag false.
         boolean hasLevel = state.batteryLevel >= 0;
         int size = controller.dp(iconSettings.size());
         TextCache textCache = controller.textCache;
         float iconSize = size;
         DisplayPosition outside = DisplayPosition.OUTSIDE;
         int level;
         float secondWidth;
         float batteryWidth;
         // Percent text is measured only for the OUTSIDE position with a known level; every other
         // case sizes the battery slot with zero text width.
         if (position == outside && (level = module.state.batteryLevel) >= 0) {
            // Levels above 100 use the label at index 100.
            String label = NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, level)];
            // The width cap is 6.5 times the pixel value of 120 zoomed units and is never above
            // 600. For example, a pixel value of 80 gives 520, and one of 100 gives 650, which is
            // capped to 600.
            int maxLabelWidth = Math.min(600, Math.round(Strings.toPixels(drawable.zoomFactor * 120.0F) * 6.5F));
            Paint paint = textCache.textPaint;
            float textSize = TextCache.textSizeFor(drawable, outside);
            textCache.configureTextPaint(drawable);
            Typeface typeface = paint.getTypeface();
            TextWidthCache widthCache = (TextWidthCache) this.primary;
            String empty = "";
            // A missing label is treated as empty, which measures as width 0 and still forms a
            // usable cache key.
            if (label == null) {
               label = "";
            }
            Configuration configuration = view.getResources().getConfiguration();
            float fontScale = configuration.fontScale;
            // The first locale's tag is part of the cache key, so a locale change forces a
            // remeasure; with no locales the empty string is used.
            String languageTag = !configuration.getLocales().isEmpty() ? configuration.getLocales().get(0).toLanguageTag()
                  : empty;
            long typefaceId;
            // The typeface's identity hash stands for the typeface in the key, and 0 is used when
            // the paint has none.
            if (typeface == null) {
               typefaceId = 0L;
            } else {
               typefaceId = System.identityHashCode(typeface);
            }
            float textWidth;
            // The cached width is reused only when label, text size, font scale, locale, width cap
            // and typeface all match the stored entry. Otherwise the label is measured and the
            // cache is overwritten.
            if (widthCache.matches(label, textSize, fontScale, languageTag, maxLabelWidth, typeface, typefaceId)) {
               textWidth = widthCache.width;
            } else {
               if (label.length() == 0) {
                  textWidth = 0.0F;
               } else {
                  textCache.configureTextPaint(drawable);
                  textWidth = paint.measureText(label);
               }
               TextWidthCache.store(widthCache, label, textSize, fontScale, languageTag, maxLabelWidth, typeface, typefaceId, textWidth);
            }
            // contentWidth combines the icon size with the label width according to the position.
            batteryWidth = PositionCalculator.contentWidth(iconSize, position, textWidth);
            secondWidth = 0.0F;
         } else {
            secondWidth = 0.0F;
            batteryWidth = PositionCalculator.contentWidth(iconSize, position, 0.0F);
         }
         // The Wi-Fi slot width is twice the drawable's half width at the configured percent
         // scale; 100 gives a factor of 1.0.
         float wifiWidth = drawable.getScaledHalfWidth(1.0F * iconSettings.wifiScale() / 100.0F) * 2.0F;
         // Label size is the clamped percent of 7 density-independent units. If the clamped value
         // is 100 and density is 2.75, that is 7 * 2.75 = 19.25 pixels.
         float labelSize = UiHelpers.clampScalePercent(iconSettings.labelSize()) * 7.0F / 100.0F * density;
         int labelColor = iconSettings.foregroundColor();
         Typeface labelTypeface = drawable.labelPaint.getTypeface();
         // With two SIMs ready, the two stacked labels are measured through separate caches so
         // neither overwrites the other's entry.
         boolean stacked = module.state.isDualSimReady();
         TextWidthCache firstCache = (TextWidthCache) this.secondary;
         DeviceStatus currentState = module.state;
         float firstWidth;
         if (stacked) {
            firstWidth = SettingsComparator.measureLabel(firstCache, controller, module.stackedLabel(currentState, true), labelSize, labelColor, labelTypeface);
            secondWidth = SettingsComparator.measureLabel((TextWidthCache) this.tertiary, controller, module.stackedLabel(module.state, false), labelSize, labelColor, labelTypeface);
         } else {
            firstWidth = SettingsComparator.measureLabel(firstCache, controller, module.stackedLabel(currentState), labelSize, labelColor, labelTypeface);
         }
         // The cellular slot is as wide as the wider label. With one SIM, secondWidth stays 0 and
         // the single label decides.
         float cellularWidth = PreferenceHelper.scaleByDensity(Math.max(firstWidth, secondWidth), density);
         iconState.put(SlotKind.BATTERY, hasLevel, batteryWidth);
         iconState.put(SlotKind.WIFI, false, wifiWidth);
         iconState.put(SlotKind.CELLULAR, false, cellularWidth);
         if (wifiVisibility != unavailable && mobileVisibility != unavailable) {
            VisibilityState visible = VisibilityState.VISIBLE;
            boolean wifiVisible = wifiVisibility == visible;
            // Index 1 is the Wi-Fi slot and index 2 the cellular slot, matching the put order
            // above; index 0 is not touched here.
            boolean[] visibleFlags = iconState.visible;
            visibleFlags[1] = wifiVisible;
            visibleFlags[2] = mobileVisibility == visible;
            // finishLayout runs only after all three slots and both visibility flags are set.
            Strings.finishLayout(iconState, density);
            return true;
         }
      }
      return false;
   }

   /**
    * Walks the emoji tree over the given range. Mode 1 returns the range containing the offset,
    * mode 2 marks a run equal to the target as handled, any other mode adds spans.
    */
   public final Object segmentRun(CharSequence sequence, int position, int end, int maxCount, boolean replaceAll, int mode, int offset, String target, SpannableHolder spannable) {
      // codePoint and charCount hold the current code point and its UTF-16 length. An empty range
      // starts with both at 0 and leaves the loop at once.
      int codePoint;
      int charCount;
      if (position < end) {
         codePoint = Character.codePointAt(sequence, position);
         charCount = Character.charCount(codePoint);
      } else {
         codePoint = 0;
         charCount = 0;
      }
      // currentCharCount is the length of the code point under the cursor while a match grows.
      // charCount stays the length of the run's first code point, so a failed run can restart one
      // code point later.
      int currentCharCount = charCount;
      // Counts spans added so far against maxCount; only the span mode increments it.
      int count = 0;
      RunState state = null;
      // Set to 0 to stop after the current step: in mode 1 when a match starts past the offset,
      // and in mode 2 after marking the target.
      int proceed = 1;
      SpannableHolder result = spannable;
      int runStart = position;
      int matchStart;
      int matchEnd;
      while (true) {
         // Leaving here records the unfinished run as runStart..position for the pending-match
         // check below.
         if (position >= end || count >= maxCount || proceed == 0) {
            matchStart = runStart;
            matchEnd = position;
            break;
         }
         // While idle, code points that cannot start an emoji are skipped. Chars below the
         // surrogate range are tested one at a time without decoding, and a surrogate pair is
         // decoded and skipped whole.
         if (state == null || state.state == 1) {
            if (!EmojiTable.mayStartEmoji(codePoint)) {
               position += charCount;
               while (position < end) {
                  char c = sequence.charAt(position);
                  if (c < '\ud800') {
                     if (!EmojiTable.mayStartEmoji(c)) {
                        position++;
                        continue;
                     }
                     codePoint = c;
                     charCount = 1;
                     break;
                  }
                  int nextCodePoint = Character.codePointAt(sequence, position);
                  if (EmojiTable.mayStartEmoji(nextCodePoint)) {
                     charCount = Character.charCount(nextCodePoint);
                     codePoint = nextCodePoint;
                     break;
                  }
                  position += Character.charCount(nextCodePoint);
               }
            }
            runStart = position;
            // Nothing left can start an emoji, so the run is empty and the state is not in a match
            // for the final check.
            if (position >= end) {
               matchStart = runStart;
               matchEnd = runStart;
               break;
            }
            currentCharCount = charCount;
         }
         // The state is created at the first candidate and reused for the whole walk, starting
         // idle at the root.
         if (state == null) {
            EmojiTable emojiTable = (EmojiTable) this.secondary;
            state = new RunState();
            state.state = 1;
            state.nodeIndex = -1;
            state.table = emojiTable;
         }
         int nodeIndex = state.nodeIndex;
         EmojiTable table = state.table;
         int next;
         lookup: {
            // At the root, the first code point picks a top node. Code points from 127744 upward
            // index highTable directly, those from 9728 index symbolTable, and others are found by
            // binary search in the sorted extraCodePoints, with extraIndices giving the node. A
            // result of -1 means no emoji starts here.
            if (nodeIndex == -1) {
               int highIndex = codePoint - 127744;
               if (highIndex >= 0) {
                  int[] high = table.highTable;
                  if (highIndex < high.length) {
                     next = high[highIndex];
                     break lookup;
                  }
               }
               int symbolIndex = codePoint - 9728;
               if (symbolIndex >= 0) {
                  int[] symbols = table.symbolTable;
                  if (symbolIndex < symbols.length) {
                     next = symbols[symbolIndex];
                     break lookup;
                  }
               }
               int found = Arrays.binarySearch(table.extraCodePoints, codePoint);
               if (found >= 0) {
                  next = table.extraIndices[found];
               } else {
                  next = -1;
               }
            } else {
               // Below the root, the low 16 bits of a node hold its child count, and the children
               // follow it in nodes, sorted by code point. Each child entry has its code point in
               // the high 32 bits and the child's node index in the low 32 bits. For example, a
               // node at index 10 with 3 children keeps them at 11, 12 and 13.
               long[] nodes = table.nodes;
               int children = (int) (nodes[nodeIndex] & 0xffffL);
               if (children != 0) {
                  int first = nodeIndex + 1;
                  long entry;
                  search: {
                     // Up to 8 children are scanned in order, and the scan stops at the first
                     // larger key; more children use binary search over the same sorted entries.
                     if (children <= 8) {
                        int limit = children + first;
                        for (; first < limit; first++) {
                           entry = nodes[first];
                           int key = (int) (entry >>> 32);
                           if (key == codePoint) {
                              break search;
                           }
                           if (key > codePoint) {
                              break;
                           }
                        }
                        next = -1;
                        break lookup;
                     }
                     children--;
                     int low = 0;
                     while (low <= children) {
                        // The sum is shifted unsigned, so the midpoint of the index range stays
                        // non-negative.
                        int mid = low + children >>> 1;
                        entry = nodes[first + mid];
                        int key = (int) (entry >>> 32);
                        if (key < codePoint) {
                           low = mid + 1;
                        } else {
                           if (key <= codePoint) {
                              break search;
                           }
                           children = mid - 1;
                        }
                     }
                     next = -1;
                     break lookup;
                  }
                  next = (int) entry;
               } else {
                  next = -1;
               }
            }
         }
         // 1: no match, 2: keep matching, 3: a complete emoji was found
         int step;
         // In a running match, a child node extends it, and code point 65038 abandons it. Code
         // point 65039 without a child is consumed while the match stays at the same node. Any
         // other code point ends the match at the previous node.
         if (state.state == 2) {
            if (next != -1) {
               state.nodeIndex = next;
               state.nodeValue = table.nodes[next];
               state.matchCount++;
               step = 2;
            } else if (codePoint == 65038) {
               state.reset();
               step = 1;
            } else if (codePoint != 65039) {
               // A match completes only if its node carries a record, and a single-code-point
               // match additionally needs prefersEmoji. The record index is bits 16 to 31 of the
               // node value minus one.
               if (state.hasMatch()) {
                  if (state.matchCount == 1) {
                     if (!state.prefersEmoji()) {
                        state.reset();
                        step = 1;
                     } else {
                        state.record = table.recordAt(((int) (state.nodeValue >>> 16) & 0xffff) - 1);
                        state.reset();
                        step = 3;
                     }
                  } else {
                     state.record = table.recordAt(((int) (state.nodeValue >>> 16) & 0xffff) - 1);
                     state.reset();
                     step = 3;
                  }
               } else {
                  state.reset();
                  step = 1;
               }
            } else {
               step = 2;
            }
         } else if (next != -1) {
            state.state = 2;
            state.nodeIndex = next;
            state.nodeValue = table.nodes[next];
            state.matchCount = 1;
            step = 2;
         } else {
            state.reset();
            step = 1;
         }
         state.lastCodePoint = codePoint;
         // A completed emoji spans runStart..position. The code point that ended it is not
         // consumed, so it is examined again from the idle state on the next pass.
         if (step != 1) {
            if (step != 2) {
               if (step == 3) {
                  // A run the paint can already draw is left alone unless replaceAll is set.
                  if (replaceAll || !hasGlyphRun(sequence, runStart, position, state.record)) {
                     if (mode == 1) {
                        // Mode 1 looks for the emoji containing offset. A run starting past offset
                        // means none will follow, and a run with runStart <= offset < position is
                        // returned. Example: offset 3 and a run 2..4 return RangeResult(2, 4).
                        if (runStart > offset) {
                           proceed = 0;
                           continue;
                        }
                        if (offset < position) {
                           return new RangeResult(runStart, position);
                        }
                     } else if (mode != 2) {
                        result = applySpan(result, sequence, runStart, position, state.record, (SpanSink) primary);
                        count++;
                     } else if (TextUtils.equals(sequence.subSequence(runStart, position), target)) {
                        SpanRecord record = state.record;
                        // Clears every bit above the two glyph bits and sets bit 4, so applySpan
                        // skips this record from now on; the walk then stops.
                        record.flags = record.flags & 3 | 4;
                        proceed = 0;
                        continue;
                     }
                  }
                  // The next run starts where this one ended.
                  runStart = position;
                  charCount = currentCharCount;
                  currentCharCount = charCount;
               }
            } else {
               // Consumes the current code point and reads the next one, if there is one.
               position += currentCharCount;
               if (position < end) {
                  codePoint = Character.codePointAt(sequence, position);
                  currentCharCount = Character.charCount(codePoint);
               }
            }
         } else {
            // Restarts one code point after the failed run's start. Example: a run that began at
            // index 5 with a two-char code point resumes at index 7, even though later code points
            // were already read.
            runStart += charCount;
            if (runStart < end) {
               codePoint = Character.codePointAt(sequence, runStart);
               charCount = Character.charCount(codePoint);
               position = runStart;
               currentCharCount = charCount;
            } else {
               position = runStart;
            }
         }
      }
      // A match still pending at the end of the range
      finish: {
         // A match still open is accepted under the same rules as a completed one. It needs a
         // record, more than one code point or prefersEmoji, a span count under maxCount, and a
         // walk that was not stopped.
         if (state != null && state.state == 2 && state.nodeIndex != -1 && state.hasMatch() && (state.matchCount > 1 || state.prefersEmoji()) && count < maxCount && proceed != 0) {
            if (!replaceAll) {
               int recordIndex = ((int) (state.nodeValue >>> 16) & 0xffff) - 1;
               if (hasGlyphRun(sequence, matchStart, matchEnd, recordIndex == -1 ? null : state.table.recordAt(recordIndex))) {
                  break finish;
               }
            }
            if (mode == 1) {
               if (matchStart <= offset && offset < matchEnd) {
                  return new RangeResult(matchStart, matchEnd);
               }
            } else if (mode == 2) {
               if (TextUtils.equals(sequence.subSequence(matchStart, matchEnd), target)) {
                  int recordIndex = ((int) (state.nodeValue >>> 16) & 0xffff) - 1;
                  SpanRecord record;
                  if (recordIndex == -1) {
                     record = null;
                  } else {
                     record = state.table.recordAt(recordIndex);
                  }
                  record.flags = record.flags & 3 | 4;
               }
            } else {
               int recordIndex = ((int) (state.nodeValue >>> 16) & 0xffff) - 1;
               result = applySpan(result, sequence, matchStart, matchEnd, recordIndex == -1 ? null : state.table.recordAt(recordIndex), (SpanSink) primary);
            }
         }
      }
      // Mode 1 returns null when no emoji covers the offset. The other modes return the holder,
      // which stays null when nothing was added and none was passed in.
      if (mode == 1) {
         return null;
      }
      return result;
   }

   /**
    * primary maps each column name to its index, secondary holds the values, and tertiary flags
    * which indices are set. Only the first assignment of a column is stored; a repeated or unknown
    * column is reported through Warnings and the value is dropped.
    */
   public final void setColumn(Object value, String column) {
      Object index = ((LinkedHashMap) primary).get(column);
      if (index != null) {
         int columnIndex = ((Number) index).intValue();
         boolean[] assigned = (boolean[]) this.tertiary;
         if (!assigned[columnIndex]) {
            ((Object[]) secondary)[columnIndex] = value;
            assigned[columnIndex] = true;
            return;
         }
         Warnings.report("Duplicate settings assignment: ".concat(column));
         return;
      }
      Warnings.report("Unknown settings column: ".concat(column));
   }

   /**
    * Returns the calling thread's value and clears it. On the main thread the value lives in
    * tertiary with no locking; other threads use the ThreadMap in primary under the secondary
    * monitor.
    */
   public final Object take() {
      long threadId = ThreadIds.current();
      if (threadId == MainThread.ID) {
         Object value = this.tertiary;
         this.tertiary = null;
         return value;
      }
      Object value;
      synchronized (secondary) {
         ThreadMap map = (ThreadMap) ((AtomicReference) primary).get();
         int index = map.find(threadId);
         value = index >= 0 ? map.values[index] : null;
         int slot = map.find(threadId);
         int stored;
         // A thread with no slot gets one holding null, through a swapped-in copy from newWith.
         // Lock-free readers in get therefore see either the old map or the complete new one.
         if (slot < 0) {
            stored = 0;
         } else {
            map.values[slot] = null;
            stored = 1;
         }
         if (stored == 0) {
            ((AtomicReference) primary).set(map.newWith(threadId, null));
         }
      }
      return value;
   }

   /**
    * Computes the animator output between the from and to transforms for a progress value.
    * Negative scales are clamped to 0. When the from transform is invalid, the animator is reset
    * and nothing else happens.
    */
   public final void updateTransform(float fromX, float fromY, float fromScale, float toX, float toY, float toScale, float scaleX, float scaleY, float progress,
         boolean animate) {
      float clampedScaleX = Math.max(0.0F, scaleX);
      float clampedScaleY = Math.max(0.0F, scaleY);
      TransformMatrix from = (TransformMatrix) this.primary;
      // The third and sixth arguments carry the uniform scale times each axis scale. For example,
      // fromScale 2 and scaleX 0.5 give 1.0, and a negative scaleY gives 0.
      from.set(fromX, fromY, Math.max(0.0F, fromScale) * clampedScaleX, 0.0F, 0.0F, Math.max(0.0F, fromScale) * clampedScaleY);
      TransformMatrix to = (TransformMatrix) this.secondary;
      to.set(toX, toY, Math.max(0.0F, toScale) * clampedScaleX, 0.0F, 0.0F, Math.max(0.0F, toScale) * clampedScaleY);
      TransformAnimator animator = (TransformAnimator) this.tertiary;
      float[] offset = animator.offset;
      TransformMatrix endValue = animator.endValue;
      TransformMatrix output = animator.output;
      TransformMatrix blended = animator.blended;
      if (!from.isValid()) {
         animator.reset();
         return;
      }
      float fraction = FloatMath.clampFraction(progress);
      int i = 0;
      if (animate && to.isValid()) {
         // A new transition begins when none has started or the previous call left no end value,
         // that is, when the last call was not animating.
         int restart = animator.transitionStarted && animator.hasEndValue ? 0 : 1;
         TransformMath.lerp(from, to, fraction, blended);
         if (restart != 0) {
            if (!animator.hasOutput) {
               int length = offset.length;
               for (int k = 0; k < length; k++) {
                  offset[k] = 0.0F;
               }
            } else {
               // offset records, component by component, how far the last output is from the new
               // blend, so that difference is passed to applyFraction instead of being lost. With
               // no earlier output, it is all zeros.
               offset[0] = output.a - blended.a;
               offset[1] = output.b - blended.b;
               offset[2] = output.c - blended.c;
               offset[3] = output.d - blended.d;
               offset[4] = output.e - blended.e;
               offset[5] = output.f - blended.f;
            }
            animator.startFraction = fraction;
            animator.transitionStarted = true;
         }
         // The target is saved so later non-animated calls keep blending toward it.
         endValue.copyFrom(to);
         animator.hasEndValue = true;
         // Within 0.0001 of 0 or 1, the offsets are cleared so applyFraction works from the blend
         // alone.
         if (fraction <= 0.0001F || fraction >= 0.9999F) {
            int length = offset.length;
            for (; i < length; i++) {
               offset[i] = 0.0F;
            }
         }
         animator.applyFraction(fraction);
         animator.hasOutput = true;
         return;
      }
      // A non-animated call drops the end value flag. Blending toward the saved end value
      // continues only if a transition started earlier; otherwise the output is the from transform
      // unchanged.
      animator.hasEndValue = false;
      if (fraction <= 0.0001F || fraction >= 0.9999F) {
         int length = offset.length;
         for (; i < length; i++) {
            offset[i] = 0.0F;
         }
      }
      if (animator.transitionStarted) {
         TransformMath.lerp(from, endValue, fraction, blended);
         animator.applyFraction(fraction);
      } else {
         output.copyFrom(from);
      }
      animator.hasOutput = true;
   }

   /**
    * Accepts action codes 0 to 7; any other code logs a failure and returns false. Codes 2 through
    * 7 first require the KeyboardActions in secondary. Code 6 moves focus with direction 1 and
    * code 5 with direction 2 through the FocusManager in tertiary. Code 7 hides the keyboard
    * through the handler in primary when one is set, and only these three paths return true.
    */
   public final boolean onImeAction(int action) {
      if (action == 7) {
         getKeyboardActions();
      } else if (action == 2) {
         getKeyboardActions();
      } else if (action == 6) {
         getKeyboardActions();
      } else if (action == 5) {
         getKeyboardActions();
      } else if (action == 3) {
         getKeyboardActions();
      } else if (action == 4) {
         getKeyboardActions();
      } else if (action != 1 && action != 0) {
         CoroutineLog.fail("invalid ImeAction");
         return false;
      }
      if (action == 6) {
         FocusManager focusManager = (FocusManager) this.tertiary;
         if (focusManager == null) {
            SettingsComparator.throwUninitialized("focusManager");
            throw null;
         }
         ((FocusManager) focusManager).moveFocus(1, true);
         return true;
      }
      if (action == 5) {
         FocusManager focusManager = (FocusManager) this.tertiary;
         if (focusManager == null) {
            SettingsComparator.throwUninitialized("focusManager");
            throw null;
         }
         ((FocusManager) focusManager).moveFocus(2, true);
         return true;
      }
      if (action == 7) {
         SoftKeyboardOrRestartHandler handler = (SoftKeyboardOrRestartHandler) this.primary;
         if (handler != null) {
            ((ImeActionRunner) handler).hide();
            return true;
         }
      }
      return false;
   }

   /**
    * Stores the calling thread's value. The main thread writes tertiary directly; another thread
    * overwrites its slot in the current map or, lacking one, publishes a copy holding the new
    * entry.
    */
   public final void set(Object value) {
      long threadId = ThreadIds.current();
      if (threadId == MainThread.ID) {
         this.tertiary = value;
         return;
      }
      synchronized (secondary) {
         ThreadMap map = (ThreadMap) ((AtomicReference) primary).get();
         int index = map.find(threadId);
         int stored;
         if (index < 0) {
            stored = 0;
         } else {
            map.values[index] = value;
            stored = 1;
         }
         if (stored == 0) {
            ((AtomicReference) primary).set(map.newWith(threadId, value));
         }
      }
   }

   /**
    * The canvas, density, layout direction and size accessors all share the params object of the
    * draw scope in tertiary, so each sees the others' writes.
    */
   public final void setCanvas(DrawCanvas canvas) {
      ((DrawScopeImpl) tertiary).params.canvas = canvas;
   }

   public final void setDensity(DensityUnitConverter density) {
      ((DrawScopeImpl) tertiary).params.density = density;
   }

   /**
    * Uses the same storage and monitor as set, but keeps an existing non-null value for the
    * calling thread.
    */
   public final void setIfAbsent(StateValue value) {
      long threadId = ThreadIds.current();
      if (threadId == MainThread.ID) {
         if (this.tertiary == null) {
            this.tertiary = value;
         }
         return;
      }
      synchronized (secondary) {
         ThreadMap map = (ThreadMap) ((AtomicReference) primary).get();
         int index = map.find(threadId);
         if ((index >= 0 ? map.values[index] : null) == null) {
            int slot = map.find(threadId);
            int stored;
            if (slot < 0) {
               stored = 0;
            } else {
               map.values[slot] = value;
               stored = 1;
            }
            if (stored == 0) {
               ((AtomicReference) primary).set(map.newWith(threadId, value));
            }
         }
      }
   }

   public final void setLayoutDirection(LayoutDirection layoutDirection) {
      ((DrawScopeImpl) tertiary).params.layoutDirection = layoutDirection;
   }

   public final void setSize(long size) {
      ((DrawScopeImpl) tertiary).params.size = size;
   }

   /**
    * Removes the entry in tertiary from the list the map in primary holds under the key in
    * secondary. The key is dropped once its list is empty, so this removal leaves no empty list
    * behind; a missing key changes nothing.
    */
   public final void unregister() {
      java.util.Map registry = (java.util.Map) this.primary;
      String key = (String) this.secondary;
      List list = (List) registry.get(key);
      if (list != null) {
         list.remove((RegistryEntry) tertiary);
         if (!list.isEmpty()) {
            registry.put(key, list);
         } else {
            registry.remove(key);
         }
      }
   }

   /**
    * Files the node by kind. Ordinal 0 goes to the first and lookahead sets, and 1 to the second
    * and lookahead sets. Ordinal 2 goes to lookahead when the node has a lookahead root and to the
    * first set otherwise, and 3 does the same with the second set. Any other kind is reported
    * through failUnexpected.
    */
   public final void schedule(LayoutNode node, InvalidationKind kind) {
      AnimationHost firstSet = (AnimationHost) this.primary;
      AnimationHost secondSet = (AnimationHost) this.secondary;
      AnimationHost lookaheadSet = (AnimationHost) this.tertiary;
      int ordinal = kind.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal == 3) {
                  if (node.lookaheadRoot != null) {
                     lookaheadSet.addNode(node);
                     return;
                  }
                  secondSet.addNode(node);
                  return;
               }
               CoroutineLog.failUnexpected();
               return;
            }
            if (node.lookaheadRoot != null) {
               lookaheadSet.addNode(node);
               return;
            }
            firstSet.addNode(node);
            return;
         }
         secondSet.addNode(node);
         lookaheadSet.addNode(node);
         return;
      }
      firstSet.addNode(node);
      lookaheadSet.addNode(node);
   }

   /**
    * Resets the applier: the ancestor stack is emptied, the current node returns to the root, and
    * the root's children are removed.
    */
   public final void clear() {
      ((ArrayList) secondary).clear();
      tertiary = (LayoutNode) primary;
      ((LayoutNode) primary).removeAll();
   }

   /**
    * Inserts into the current node, the one set by the last down, up or clear.
    */
   @Override
   public final void insertBottomUp(int index, Object instance) {
      LayoutNode node = (LayoutNode) instance;
      ((LayoutNode) tertiary).insertAt(index, node);
   }

   /**
    * Pushes the current node onto the stack in secondary and descends. Each down needs a matching
    * up to return.
    */
   @Override
   public final void down(Object node) {
      ((ArrayList) secondary).add(this.tertiary);
      this.tertiary = node;
   }

   /**
    * Prepares the current node for reuse under a fresh semantics id, failing through
    * throwIllegalState if the node is not attached.
    */
   @Override
   public final void reuse() {
      LayoutNode node = (LayoutNode) this.tertiary;
      NodeChain nodes = node.nodeChain;
      if (!node.isAttached()) {
         StateChecks.throwIllegalState("onReuse is only expected on attached node");
      }
      InteropViewHolder holder = node.interopViewHolder;
      if (holder != null) {
         View view = holder.view;
         // An interop view that left its holder is added back; one still in place runs the
         // holder's reuse callback instead.
         if (view.getParent() != holder) {
            holder.addView(view);
         } else {
            holder.reuseCallback.run();
         }
      }
      SubcompositionState subcomposition = node.subcompositionState;
      if (subcomposition != null) {
         subcomposition.reset(false);
      }
      node.placed = false;
      // A deactivated node only loses the flag. Otherwise every attached frame from the head is
      // reset, then run through detach, then marked detached, in three full passes so no frame
      // detaches before all have been reset.
      if (node.deactivated) {
         node.deactivated = false;
      } else {
         Frame head = nodes.head;
         for (Frame current = head; current != null; current = current.next) {
            if (current.isAttached) {
               current.onReset();
            }
         }
         for (Frame current = head; current != null; current = current.next) {
            if (current.isAttached) {
               current.runDetachLifecycle();
            }
         }
         for (; head != null; head = head.next) {
            if (head.isAttached) {
               head.markAsDetached();
            }
         }
      }
      // The old id is kept so the node map and autofill can drop entries filed under it.
      int oldSemanticsId = node.semanticsId;
      OwnerView owner = node.owner;
      if (owner != null) {
         // The node leaves the rect manager before its id changes and is added back at the end
         // under the new id.
         RectManager rectManager = owner.getRectManager();
         if (rectManager != null) {
            rectManager.remove(node);
         }
      }
      // The new id is the next value of the shared counter.
      node.semanticsId = SemanticsIds.COUNTER.addAndGet(1);
      OwnerView owner1 = node.owner;
      if (owner1 != null) {
         owner1.getLayoutNodeMap().remove(oldSemanticsId);
         owner1.getLayoutNodeMap().set(node.semanticsId, node);
      }
      // Frames are marked attached walking from the tail through parent links, and only then does
      // the attach lifecycle run over the chain.
      for (Frame current = nodes.tail; current != null; current = current.parent) {
         current.markAsAttached();
      }
      nodes.runAttachLifecycle();
      if (nodes.has(8)) {
         node.invalidateSemantics();
      }
      LayoutNode.rescheduleRemeasure(node);
      OwnerView owner2 = node.owner;
      if (owner2 != null) {
         AutofillController autofillController = owner2.getAutofillController();
         if (autofillController != null) {
            OwnerView autofillView = autofillController.view;
            PlatformAutofill platformAutofill = autofillController.platformAutofill;
            IntSet trackedIds = autofillController.trackedIds;
            // If the old id was tracked, it is untracked and reported hidden. The new id is
            // tracked and reported visible only when the node's collapsed semantics carry the
            // autofill property.
            if (trackedIds.remove(oldSemanticsId)) {
               platformAutofill.notifyVisibilityChanged(autofillView, oldSemanticsId, false);
            }
            ScopeNode config = node.collapsedSemantics();
            if (config != null && config.props.containsKey(SemanticsProps.AUTOFILL)) {
               trackedIds.add(node.semanticsId);
               platformAutofill.notifyVisibilityChanged(autofillView, node.semanticsId, true);
            }
         }
      }
      OwnerView owner3 = node.owner;
      if (owner3 != null) {
         RectManager rectManager = owner3.getRectManager();
         if (rectManager != null) {
            rectManager.add(node);
         }
      }
   }

   @Override
   public final void insertTopDown(int index, Object instance) {
      // Nodes are inserted bottom-up.
   }

   /**
    * Tells the root's owner that applying changes has finished; with no owner, nothing happens.
    */
   @Override
   public final void onEndChanges() {
      OwnerView owner = ((LayoutNode) primary).owner;
      if (owner != null) {
         owner.onEndApplyChanges();
      }
   }

   /**
    * Moves and removals act on the children of the current node.
    */
   @Override
   public final void move(int from, int to, int count) {
      ((LayoutNode) tertiary).move(from, to, count);
   }

   @Override
   public final Object getCurrent() {
      return tertiary;
   }

   @Override
   public final void remove(int index, int count) {
      ((LayoutNode) tertiary).removeAt(index, count);
   }

   /**
    * Each metadata key whose value equals the string resource read from the context is loaded as a
    * class name and kept when it implements ComponentInitializer. Everything discovered is then
    * initialized with one shared in-progress set. Null metadata does nothing, and an unknown class
    * name is wrapped in InitializationException.
    */
   public final void discover(Bundle metadata) {
      HashSet discovered = (HashSet) this.secondary;
      String startupValue = ((Context) tertiary).getString(2131361794);
      if (metadata != null) {
         try {
            HashSet initializing = new HashSet<>();
            for (String key : metadata.keySet()) {
               if (startupValue.equals(metadata.getString(key, null))) {
                  Class<ComponentInitializer> initializerClass = ComponentInitializer.class;
                  Class component = Class.forName(key);
                  if (initializerClass.isAssignableFrom(component)) {
                     discovered.add(component);
                  }
               }
            }
            // The discovered set keeps classes from earlier calls; those already initialized come
            // back from the cache in initialize.
            for (Class component : (HashSet<Class>) discovered) {
               initialize(component, initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new InitializationException(e);
         }
      }
   }

   /**
    * Works depth-first: dependencies are created before the component itself, and each result is
    * cached by class in primary, so a shared dependency is created once. Example: if A lists B and
    * B lists C, then C, B and A are created in that order.
    */
   public final Object initialize(Class component, HashSet initializing) {
      HashMap initialized = (HashMap) this.primary;
      boolean tracing = android.os.Trace.isEnabled();
      Object result;
      try {
         if (tracing) {
            // Opens a trace section named after the class, only when tracing is enabled.
            android.os.Trace.beginSection(component.getSimpleName());
         }
         // A class already in progress means a cycle. For A → B → A, the inner call for A throws
         // IllegalStateException; because it runs inside the catch blocks of B and A, the caller
         // receives it wrapped in InitializationException.
         if (initializing.contains(component)) {
            String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
            throw new IllegalStateException(message);
         }
         if (!initialized.containsKey(component)) {
            initializing.add(component);
            try {
               // Initializers are built through their declared no-argument constructor.
               ComponentInitializer initializer = (ComponentInitializer) component.getDeclaredConstructor(null).newInstance(null);
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  for (Class dependency : (List<Class>) dependencies) {
                     if (!initialized.containsKey(dependency)) {
                        initialize(dependency, initializing);
                     }
                  }
               }
               result = initializer.create((Context) tertiary);
               initializing.remove(component);
               initialized.put(component, result);
            } catch (Throwable e) {
               throw new InitializationException(e);
            }
         } else {
            result = initialized.get(component);
         }
      } finally {
         Trace.endSection();
      }
      return result;
   }

   /**
    * Reference counts live in an IdentityHashMap, so keys match by identity, not equals. Each call
    * drops one count; at zero the entry is removed, and a non-zero handle stored in flags is
    * released with the key. Unknown keys are ignored.
    */
   public final void release(Object key) {
      IdentityHashMap counts = (IdentityHashMap) this.secondary;
      ClipCounter refCount = (ClipCounter) counts.get(key);
      if (refCount != null && --refCount.count == 0) {
         counts.remove(key);
         int handle = refCount.flags;
         if (handle != 0) {
            Handles.release(handle, key);
         }
      }
   }

   /**
    * Reads without locking. The main thread gets tertiary; other threads get their slot in
    * whatever map primary holds now, or null when they have none.
    */
   public final Object get() {
      long threadId = ThreadIds.current();
      if (threadId == MainThread.ID) {
         return tertiary;
      }
      ThreadMap map = (ThreadMap) ((AtomicReference) primary).get();
      int index = map.find(threadId);
      if (index >= 0) {
         return map.values[index];
      }
      return null;
   }

   public final DrawCanvas getCanvas() {
      return ((DrawScopeImpl) tertiary).params.canvas;
   }

   /**
    * Pops the node saved by the matching down and makes it current.
    */
   @Override
   public final void up() {
      tertiary = Lists.removeLast((ArrayList) secondary);
   }

   public final DensityUnitConverter getDensity() {
      return ((DrawScopeImpl) tertiary).params.density;
   }

   /**
    * Throws through throwUninitialized when secondary holds no KeyboardActions.
    */
   public final KeyboardActions getKeyboardActions() {
      KeyboardActions keyboardActions = (KeyboardActions) this.secondary;
      if (keyboardActions == null) {
         SettingsComparator.throwUninitialized("keyboardActions");
         throw null;
      }
      return keyboardActions;
   }

   public final LayoutDirection getLayoutDirection() {
      return ((DrawScopeImpl) tertiary).params.layoutDirection;
   }

   public final long getSize() {
      return ((DrawScopeImpl) tertiary).params.size;
   }

   /**
    * Caches in bits 0 and 1 of record.flags whether the paint can draw the run: 0 untested, 1 no
    * glyph, 2 glyph present; bit 4 is kept. Only an untested record is measured. Example: flags 4
    * with a drawable run become 4 | 2 = 6, and 6 & 3 == 2 returns true.
    */
   public final boolean hasGlyphRun(CharSequence sequence, int start, int end, SpanRecord record) {
      if ((record.flags & 3) == 0) {
         GlyphChecker checker = (GlyphChecker) this.tertiary;
         EmojiMetadata metadata = record.metadata();
         int offset = metadata.offset(8);
         if (offset != 0) {
            ((ByteBuffer) metadata.buffer).getShort(offset + metadata.position);
         }
         // A per-thread StringBuilder is reused to copy the range into a String for
         // Paint.hasGlyph.
         ThreadLocal builders = GlyphChecker.BUILDER;
         if (builders.get() == null) {
            builders.set(new StringBuilder());
         }
         StringBuilder builder = (StringBuilder) builders.get();
         builder.setLength(0);
         for (; start < end; start++) {
            builder.append(sequence.charAt(start));
         }
         boolean hasGlyph = checker.paint.hasGlyph(builder.toString());
         int excluded = record.flags & 4;
         record.flags = hasGlyph ? excluded | 2 : excluded | 1;
      }
      return (record.flags & 3) == 2;
   }

   /**
    * True while any of the three sets filled by schedule still holds a node.
    */
   public final boolean hasPending() {
      return !(((java.util.TreeSet) ((AnimationHost) primary).delegate).isEmpty() && ((java.util.TreeSet) ((AnimationHost) tertiary).delegate).isEmpty() && ((java.util.TreeSet) ((AnimationHost) secondary).delegate).isEmpty());
   }

   /**
    * True when the scope's current value differs by reference from the one saved in tertiary.
    * Otherwise it asks the parent holder in secondary, so a change anywhere up the chain counts,
    * and a holder without a parent reports false.
    */
   public final boolean hasChanged() {
      if (((ScopeNode) primary).current == tertiary) {
         ComposeHolder parent = (ComposeHolder) this.secondary;
         if (parent == null || !parent.hasChanged()) {
            return false;
         }
      }
      return true;
   }

   /**
    * Keeps three reflected methods in the slots, as given.
    */
   public ComposeHolder(Method primary, Method secondary, Method tertiary) {
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
   }

   /**
    * Builds an applier over a tree: the root in primary, an empty ancestor stack in secondary, and
    * the root as the first current node in tertiary.
    */
   public ComposeHolder(LayoutNode root) {
      this.primary = root;
      secondary = new ArrayList<>();
      tertiary = root;
   }

   /**
    * Leaves all slots null; getInstance fills them after construction.
    */
   public ComposeHolder() {
   }
}
