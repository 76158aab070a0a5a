/*
 * Static helpers for a status-bar battery indicator app and the UI toolkit around it. The themes
 * are: publishing a text cursor rectangle, pointer and offset checks, locating an embedded
 * metadata blob in a font-style table directory, little-endian byte I/O and deflate/inflate, a
 * packed duration encoding, two composable emitters, a semantics-tree walk, and emoji-aware cursor
 * stepping. The settings helpers share one contract: serializeSettings writes the "2;" comma
 * string that parseSettings reads back. That string is routed to applyV2Settings or
 * applyV1Settings, and both finish in createStyle, which mutates the same DeviceStatus.
 * writeDefaultPreferences seeds a "scene_state" value in that same format.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.invoke.VarHandle;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Apart from the abstract getBounds, every member is static. The public static fields have no
 * initializer here, and nothing in this class assigns them.
 */
public abstract class BatteryIndicatorUtils {
	public static SpringCurve springSlowMedium;
	public static ScrollAnimator easeOutCubic;
	public static OverscrollLock overscroll;
	public static OrbitalAnimator focusLock;
	/** The back button's icon, built on first use (ThemeComponents.BackButtonIcon). */
	public static GlassIcon dispatcher;
	public static final void throwUnsupported() {
		throw new UnsupportedOperationException();
	}
	/**
	 * Null-safe weight read: a missing WeightData counts as weight 0.
	 */
	public static final float getValueOrZero(WeightData data) {
		if (data != null) {
			return data.weight;
		}
		return 0.0f;
	}
	/**
	 * Returns the parent data only when it is a WeightData, else null, so pairing it with
	 * getValueOrZero gives 0 for children without a weight.
	 */
	public static final WeightData asMeasurable(Placeable item) {
		Object parentData = item.getParentData();
		if (parentData instanceof WeightData) {
			return (WeightData) parentData;
		}
		return null;
	}
	/**
	 * When enabled, takes the selection end, maps it through the offset mapping into
	 * transformed-text coordinates, and picks a cursor rectangle in local layout space. Its
	 * top-left corner is moved into root coordinates while width and height are kept. The result
	 * is published only by the registered tracker. When disabled, nothing is written.
	 */
	public static void updateSelection(TextFieldValue value, TextMeasureParams params, TextLayoutHolder layout, LayoutCoords coords, CursorRectTracker tracker, boolean enabled, OffsetMapping radioTypeState) {
		if (enabled) {
			int offset = TextRangeValue.end(value.selection);
			offset = radioTypeState.originalToTransformed(offset);
			String defaultText = SampleTexts.oneLineSample;
			FloatRect rect;
			// An offset inside the text uses its own cursor rect. An offset at or past the end
			// steps back one character, so a 5-char text with offset 5 uses the rect at 4.
			if (offset < layout.result.text.length()) {
				rect = layout.getCursorRect(offset);
			} else if (offset != 0) {
				offset--;
				rect = layout.getCursorRect(offset);
			} else {
				// Empty text with offset 0 has no glyph to measure, so a 1-pixel-wide rect is
				// built whose height is the low 32 bits of the minimum size computed for the
				// style.
				long minSize = TextLayoutDefaults.computeMinSize(params.style, params.density, params.resolver, params.sampleText);
				rect = new FloatRect(0.0f, 0.0f, 1.0f, (int) (minSize & 0xffffffffL));
			}
			float top = rect.top;
			float left = rect.left;
			// Packs left and top into one long, x in the high 32 bits and y in the low 32 bits,
			// the same layout as packFloats. The low half is masked so its sign bit cannot
			// overwrite x.
			long rootOffset = coords.localToRoot((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
			float rootX = Float.intBitsToFloat((int) (rootOffset >> 32));
			float rootY = Float.intBitsToFloat((int) (rootOffset & 0xffffffffL));
			long origin = (long) Float.floatToRawIntBits(rootX) << 32 | Float.floatToRawIntBits(rootY) & 0xffffffffL;
			float width = rect.right - left;
			float height = rect.bottom - top;
			FloatRect bounds = FlowOperators.rectOf(origin, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL);
			// Only the tracker that is currently registered publishes its cursor rect
			if (Comparisons.areEqual(tracker.registry.current.get(), tracker)) {
				tracker.rectState.set(bounds);
			}
		}
	}
	/**
	 * The size packs integer width (high) and height (low); the padding packs two floats. Padding
	 * widens the bounds only when direction is 1. Example: width 100, x = 105, padding x 10: with
	 * direction 1 the limit is 110 and the point is inside; with any other direction the limit is
	 * 100 and it is outside.
	 */
	public static final boolean isOutsideBounds(PointerChange change, long size, long padding) {
		int touchFactor = change.direction != 1 ? 0 : 1;
		long offset = change.offset;
		float x = Float.intBitsToFloat((int) (offset >> 32));
		float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
		float paddingX = Float.intBitsToFloat((int) (padding >> 32));
		float factor = touchFactor;
		float extraX = paddingX * factor;
		float extraY = Float.intBitsToFloat((int) (padding & 0xffffffffL)) * factor;
		// Non-short-circuit ORs: all four edge tests are evaluated, and any one true marks the
		// point outside.
		return x < -extraX | x > (int) (size >> 32) + extraX | y < -extraY | y > (int) (size & 0xffffffffL) + extraY;
	}
	/**
	 * Creates the frame's ObserverOwner lazily, once per frame, then runs dispatcher2 under the
	 * snapshot observer, so reads made during it are tied to that owner and its ON_CHANGE
	 * callback.
	 */
	public static final void observeSnapshotReads(Frame frame, NoArgFunction dispatcher2) {
		ObserverOwner owner = frame.observerOwner;
		if (owner == null) {
			ObserverNode node = (ObserverNode) frame;
			owner = new ObserverOwner();
			owner.node = node;
			// The fence orders the write of owner.node before the owner is published on the frame,
			// so code that finds the owner also sees its node.
			VarHandle.storeStoreFence();
			frame.observerOwner = owner;
		}
		ContextUtil.requireOwner(frame).getSnapshotObserver().observer.observeReads(owner, ObserverOwner.ON_CHANGE, dispatcher2);
	}
	/**
	 * On an empty list this calls remove(-1), which makes ArrayList throw
	 * IndexOutOfBoundsException.
	 */
	public static final Object removeLast(ArrayList arrayList) {
		return arrayList.remove(arrayList.size() - 1);
	}
	public static final boolean isNotEmpty(ArrayList arrayList) {
		return !arrayList.isEmpty();
	}
	/**
	 * Returns offset minus size, packed the same way. While the change is animating the result is
	 * 0 unless ignoreAnimating is set.
	 */
	public static final long getResolvedOffset(PointerChange change, boolean ignoreAnimating) {
		long size = change.size;
		long delta = OffsetMath.minus(change.offset, size);
		if (!ignoreAnimating && change.isAnimating()) {
			return 0L;
		}
		return delta;
	}
	/**
	 * Works on a duplicate, so the caller's mapped buffer keeps its position and byte order.
	 * hostRef.delegate is this same duplicate, so reads through either reference share one
	 * position.
	 */
	public static MetadataList readMetadataFromBuffer(MappedByteBuffer mappedByteBuffer) throws IOException {
		ByteBuffer buffer = mappedByteBuffer.duplicate();
		AnimationHost hostRef = new AnimationHost((byte) 24);
		hostRef.delegate = buffer;
		buffer.order(ByteOrder.BIG_ENDIAN);
		VarHandle.storeStoreFence();
		// Header layout assumed here: 4 skipped bytes, an unsigned 16-bit table count, then 6 more
		// skipped bytes before the first record.
		hostRef.skipBytes(4);
		int tableCount = buffer.getShort() & 65535;
		// A count above 100 is rejected before any records are read.
		if (tableCount > 100) {
			throw new IOException("Cannot read metadata.");
		}
		hostRef.skipBytes(6);
		long metaOffset = 0;
		int tableIndex = 0;
		while (true) {
			if (tableIndex >= tableCount) {
				metaOffset = -1;
				break;
			}
			// Each 16-byte record is read as tag, four skipped bytes, unsigned 32-bit offset, four
			// skipped bytes. The mask keeps offsets above 2^31 positive.
			int tag = buffer.getInt();
			hostRef.skipBytes(4);
			long offset = ((ByteBuffer) hostRef.delegate).getInt() & 4294967295L;
			hostRef.skipBytes(4);
			// 'meta' table tag
			if (1835365473 == tag) {
				metaOffset = offset;
				break;
			}
			tableIndex++;
		}
		// Running out of records without a match leaves metaOffset at -1, and that is reported as
		// the same IOException.
		if (metaOffset == -1) {
			throw new IOException("Cannot read metadata.");
		}
		// The table offset is absolute, so the skip is measured from the current position. Then 12
		// header bytes of the meta table are skipped before its entry count.
		hostRef.skipBytes((int) (metaOffset - buffer.position()));
		hostRef.skipBytes(12);
		long entryCount = ((ByteBuffer) hostRef.delegate).getInt() & 4294967295L;
		int entryIndex = 0;
		while (entryIndex < entryCount) {
			int tag = buffer.getInt();
			// Each entry is tag, data offset, and one more int that is read only to advance.
			long dataOffset = ((ByteBuffer) hostRef.delegate).getInt() & 4294967295L;
			((ByteBuffer) hostRef.delegate).getInt();
			// 'Emji' or 'emji' data tag
			if (1164798569 != tag && 1701669481 != tag) {
				entryIndex++;
			} else {
				((Buffer) buffer).position((int) (dataOffset + metaOffset));
				MetadataList metadataList = new MetadataList();
				// The outer directory is big-endian, but the embedded blob is read little-endian,
				// so the order switches only after the blob is found.
				buffer.order(ByteOrder.LITTLE_ENDIAN);
				// The blob's first int is the offset from its start to the root table. The int
				// stored at the root is subtracted to find the vtable, whose first short is its
				// size.
				int root = buffer.getInt(buffer.position()) + buffer.position();
				metadataList.buffer = buffer;
				metadataList.position = root;
				metadataList.vtableStart = root - buffer.getInt(root);
				metadataList.vtableSize = ((ByteBuffer) metadataList.buffer).getShort(metadataList.vtableStart);
				return metadataList;
			}
		}
		// Reached when no entry carries either accepted tag.
		throw new IOException("Cannot read metadata.");
	}
	/**
	 * Loops because a single read may return fewer bytes than asked. A size of 0 returns an empty
	 * array without reading. If the stream ends early, it reports through CoroutineLog.fail with
	 * the requested size and returns null.
	 */
	public static byte[] readExactly(InputStream input, int size) throws IOException {
		int read;
		byte[] bytes = new byte[size];
		for (int total = 0; total < size; total += read) {
			read = input.read(bytes, total, size - total);
			if (read < 0) {
				CoroutineLog.fail("Not enough bytes to read: " + size);
				return null;
			}
		}
		return bytes;
	}
	/**
	 * getClass() serves as a null check on the array. Clears indexes from (inclusive) to to
	 * (exclusive); from >= to does nothing.
	 */
	public static final void fillNulls(Object[] objArr, int from, int to) {
		objArr.getClass();
		while (true) {
			int index = from;
			if (index >= to) {
				return;
			}
			objArr[index] = null;
			from = index + 1;
		}
	}
	/**
	 * Accumulates with multiplier 31, wrapping on overflow. Example: hash 1, value 2 gives 33.
	 */
	public static long combineHash(long hash, long value) {
		return (hash * 31) + value;
	}
	/**
	 * Reads the compressed stream in 2048-byte chunks and inflates each into one result array of
	 * exactly outCount bytes. It stops when the inflater finishes, needs a dictionary, or inCount
	 * bytes have been consumed.
	 */
	public static byte[] inflateStream(FileInputStream in, int inCount, int outCount) throws IOException {
		Inflater inflater = new Inflater();
		byte[] result;
		try {
			result = new byte[outCount];
			byte[] chunk = new byte[2048];
			int count = 0;
			int inflated = 0;
			while (!inflater.finished() && !inflater.needsDictionary() && count < inCount) {
				int read = in.read(chunk);
				// An early end of stream is reported with how many of the expected bytes arrived.
				if (read < 0) {
					throw new IllegalStateException("Invalid zip data. Stream ended after " + count + " bytes. Expected " + inCount + " bytes");
				}
				inflater.setInput(chunk, 0, read);
				try {
					inflated += inflater.inflate(result, inflated, outCount - inflated);
					count += read;
				} catch (DataFormatException e) {
					throw new IllegalStateException(e.getMessage());
				}
			}
			// After the loop, the consumed byte count must equal inCount exactly and the inflater
			// must have finished. Otherwise an IllegalStateException is thrown.
			if (count != inCount) {
				throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + inCount + " actual=" + count);
			}
			if (!inflater.finished()) {
				throw new IllegalStateException("Inflater did not finish");
			}
		} finally {
			// end() releases the inflater's native resources on every path, including the
			// exceptions above.
			inflater.end();
		}
		return result;
	}
	/**
	 * Builds a job around the settings adapter and a state holder seeded with f. It launches a
	 * collecting task in scope and returns a handle over that state, so readers see f until the
	 * collector writes. EAGERLY starts with DEFAULT dispatch, and any other strategy starts
	 * UNDISPATCHED.
	 */
	public static final StateHandle startAnimationAsync(SettingsAdapter settingsAdapter, ParentScope scope, StartStrategy strategy, Float f) {
		ChannelDefaults channelDefaults = ChannelDefaults.INSTANCE;
		Object sentinel = SettingsAdapterJob.SENTINEL;
		OverflowPolicy overflow = OverflowPolicy.SUSPEND;
		EmptyContext emptyContext = EmptyContext.INSTANCE;
		SettingsAdapterJob settingsAdapterJob = new SettingsAdapterJob(settingsAdapter, emptyContext);
		StateSink stateSink = ArrangeUtil.stateOf(f);
		CoroutineContext context = (CoroutineContext) settingsAdapterJob.context;
		JobScope jobScope = (JobScope) settingsAdapterJob.scope;
		ColorMatrices.launch(scope, context, strategy.equals(StartStrategies.EAGERLY) ? StartMode.DEFAULT : StartMode.UNDISPATCHED, new CollectTask(strategy, jobScope, stateSink, f, null));
		return new StateHandle(stateSink);
	}
	/**
	 * Formats length elements starting at offset as "[a, b]". The capacity guess is three chars
	 * per element plus the brackets.
	 */
	public static final String arrayToString(Object[] objArr, int offset, int length, ListBase thisCollection) {
		StringBuilder sb = new StringBuilder((length * 3) + 2);
		sb.append("[");
		for (int index = 0; index < length; index++) {
			if (index > 0) {
				sb.append(", ");
			}
			Object obj = objArr[offset + index];
			// The collection itself prints as a marker instead of calling its toString, which
			// would recurse forever. Example: [x, self] gives "[x, (this Collection)]".
			if (obj == thisCollection) {
				sb.append("(this Collection)");
			} else {
				sb.append(obj);
			}
		}
		sb.append("]");
		return sb.toString();
	}
	/**
	 * Depth-first walk over an explicit stack (initial capacity 16), popping from the end.
	 * Invisible or HIDDEN nodes are dropped with their whole subtree. Plain visible nodes have
	 * their children pushed. Nodes that can scroll vertically become candidates, and their
	 * subtrees are walked by recursion.
	 */
	public static final void collectSemanticNodes(SemanticsItem node, int depth, CandidateSink sink) {
		NodeVector stack = new NodeVector(new SemanticsItem[16]);
		List children = node.getChildren(false, false);
		while (true) {
			stack.addAll(stack.size, children);
			while (true) {
				int size = stack.size;
				if (size == 0) {
					return;
				}
				size--;
				SemanticsItem child = (SemanticsItem) stack.removeAt(size);
				boolean invisible = ElementOps.isInvisible(child);
				ScopeNode config = child.config;
				PropertyMap props = config.props;
				if (!invisible && !props.contains(SemanticsKeys.HIDDEN)) {
					ValueData coordinator = child.findCoordinator();
					if (coordinator == null) {
						// Every visible, non-hidden node is required to have a coordinator.
						throw Concat.illegalState("Expected semantics node to have a coordinator.");
					}
					IntBounds bounds = PreferenceHelper.roundToBounds(LayoutUtils.clampedNodeBounds(coordinator, true));
					// Nodes with empty bounds are skipped together with their subtree
					if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
						PropertyKey scrollKey = ActionKeys.SCROLL_BY;
						ScrollAction scrollAction = (ScrollAction) config.props.get(scrollKey);
						AxisRange range = (AxisRange) props.get(SemanticsKeys.VERTICAL_SCROLL);
						// A candidate needs a SCROLL_BY action and a vertical range whose current
						// max is above 0. Depth counts only such scroll containers: one nested in
						// another at depth 0 gets depth 2.
						if (scrollAction != null && range != null && ((Number) range.maxValue.invoke()).floatValue() > 0.0f) {
							int childDepth = depth + 1;
							CaptureCandidate candidate = new CaptureCandidate();
							candidate.node = child;
							candidate.depth = childDepth;
							candidate.bounds = bounds;
							candidate.coordinator = coordinator;
							VarHandle.storeStoreFence();
							sink.add(candidate);
							collectSemanticNodes(child, childDepth, sink);
							continue;
						}
						// Breaking to the outer loop is how children get pushed; the next stack
						// pop then continues the walk.
						children = child.getChildren(false, false);
						break;
					}
				}
			}
		}
	}
	/**
	 * Fills both fields and fences before returning, so the pair is fully written when shared.
	 */
	public static final FloatPair createFloatPair(float f, float f2) {
		FloatPair pair = new FloatPair();
		pair.first = f;
		pair.second = f2;
		VarHandle.storeStoreFence();
		return pair;
	}
	/**
	 * Writes size bytes, least significant first. Example: 0x0102 with size 2 writes 0x02 then
	 * 0x01.
	 */
	public static void writeLittleEndian(OutputStream output, long value, int size) throws IOException {
		byte[] bytes = new byte[size];
		for (int index = 0; index < size; index++) {
			bytes[index] = (byte) ((value >> (index << 3)) & 255);
		}
		output.write(bytes);
	}
	/**
	 * Inverse of writeLittleEndian: byte i is masked to 0..255 and shifted left by 8*i. Example:
	 * bytes 0x02, 0x01 give 258.
	 */
	public static long readLittleEndianLong(InputStream in, int inCount) throws IOException {
		byte[] exactly = readExactly(in, inCount);
		long value = 0;
		for (int index = 0; index < inCount; index++) {
			value += (long) (exactly[index] & 255) << (index << 3);
		}
		return value;
	}
	/**
	 * The first float's bits go in the high 32 bits and the second's in the low 32. The mask stops
	 * a negative low int from sign-extending over the high half.
	 */
	public static final long packFloats(float f, float f2) {
		return (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f2) & 4294967295L;
	}
	/**
	 * Writes the low two bytes of value, little-endian.
	 */
	public static void writeShortLittleEndian(ByteArrayOutputStream output, int value) throws IOException {
		writeLittleEndian(output, value, 2);
	}
	/**
	 * Composable pill indicator: a spacer whose scale and fill colour animate on springs toward
	 * targets chosen by the selected state. The dirty mask built from the changed checks decides
	 * whether the body runs or is skipped.
	 */
	public static final void GlassIndicator(boolean selected, Combinable modifier, float width, long idleColor, long selectedColor, boolean animatePress, Composer composer, int changed) {
		composer.startGroup(-1863717522);
		int dirty = changed | (composer.changedBoolean(selected) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changedFloat(width) ? 256 : 128) | (composer.changedLong(idleColor) ? 2048 : 1024)
				| (composer.changedLong(selectedColor) ? 16384 : 8192) | 0x30000;
		if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
			composer.startDefaults();
			// If the caller's defaults are still valid, default evaluation is skipped. Otherwise
			// animatePress is reset to true.
			if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
				composer.skipToGroupEnd();
			} else {
				animatePress = true;
			}
			composer.endDefaults();
			DensityScope density = (DensityScope) composer.consume(Locals.DENSITY);
			float targetScale;
			if (selected && animatePress) {
				float widthPx = density.toPx(width);
				float densityValue = density.getDensity();
				// Shrink by roughly 10dp while pressed, but never below 90%
				if (!(widthPx <= 0.0f)) {
					// Target press scale shrinks the width by 10dp, floored at 0.9. Example at
					// density 2: width 200dp gives 380/400 = 0.95; width 48dp gives 76/96 ≈ 0.79,
					// which is raised to 0.9.
					targetScale = Math.max((widthPx - densityValue * 10.0f) / widthPx, 0.9f);
				} else {
					targetScale = 1.0f;
				}
			} else {
				targetScale = 1.0f;
			}
			AnimatedValue pressScale = FloatAnimations.animateFloat(targetScale, selected ? Springs.spring(0.99f, 0.15f) : Springs.spring(0.99f, 0.3f), "glassNavigationIndicatorPress", composer, 3072, 20);
			SpringConfig fillSpec;
			long fillColor;
			if (selected) {
				fillSpec = Springs.spring(1.0f, 0.2f);
				fillColor = selectedColor;
			} else {
				fillSpec = Springs.spring(0.95f, 0.35f);
				fillColor = idleColor;
			}
			AnimatedValue fill = ColorAnimations.animateColor(fillColor, fillSpec, "glassNavigationIndicatorFill", composer, 384, 8);
			// The graphics-layer block is rebuilt only when the animated scale object changes or
			// nothing is remembered yet, so recomposition reuses the same block otherwise.
			boolean scaleChanged = composer.changed(pressScale);
			Object layerBlock = composer.rememberedValue();
			Marker empty = ComposeMarkers.EMPTY;
			if (scaleChanged || layerBlock == empty) {
				LayerBlock block = new LayerBlock((byte) 1);
				layerBlock = block;
				block.value = pressScale;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(layerBlock);
			}
			// Order matters: scale layer first, then clip to the pill shape, then drawBehind
			// paints the animated fill inside the clipped, scaled area.
			Combinable scaled = Comparisons.clip(ElementOps.graphicsLayer(modifier, (Block) layerBlock), RoundShapes.PILL);
			boolean fillChanged = composer.changed(fill);
			Object drawBlock = composer.rememberedValue();
			if (fillChanged || drawBlock == empty) {
				LayerBlock block = new LayerBlock((byte) 2);
				drawBlock = block;
				block.value = fill;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(drawBlock);
			}
			SpacerBox.render(ElementOps.drawBehind(scaled, (Block) drawBlock), composer, 0);
		} else {
			composer.skipToGroupEnd();
		}
		// A non-null handle means this group can restart. The lambda captures every argument so a
		// restart can call this composable again with the same inputs.
		RecomposeHandle handle = composer.endGroup();
		if (handle != null) {
			ChartStyleLambda restart = new ChartStyleLambda();
			restart.flag = selected;
			restart.color = modifier;
			restart.width = width;
			restart.start = idleColor;
			restart.end = selectedColor;
			restart.enabled = animatePress;
			VarHandle.storeStoreFence();
			handle.updateBlock = restart;
		}
	}
	/**
	 * Emits one layout node holding the given modifier, with content as its children. It creates
	 * the node when the composer is inserting and reuses the existing one otherwise.
	 */
	public static final void ComposeHost(Combinable combinable, ContentBlock content, Composer composer, int changed) {
		composer.startGroup(-1854833411);
		int dirty = changed | (composer.changed(combinable) ? 4 : 2);
		if (!composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
			composer.skipToGroupEnd();
		} else {
			// The measure policy is remembered once, on the first composition, and is the same
			// EMPTY_BOX policy every time after.
			Object remembered = composer.rememberedValue();
			if (remembered == ComposeMarkers.EMPTY) {
				remembered = MeasurePolicies.EMPTY_BOX;
				composer.updateRememberedValue(remembered);
			}
			MeasurePolicy layoutPolicy = (MeasurePolicy) remembered;
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			CompositionLocalMap locals = composer.currentLocals();
			Combinable materialized = Strings.materialize(composer, combinable);
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(LayoutNode.CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			// Policy, locals and key hash are set before finishSetup; the modifier is set after
			// it, and content runs only then.
			NodeUpdater.set(NodeSetters.SET_POLICY, composer, layoutPolicy);
			NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
			NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
			NodeUpdater.finishSetup(composer);
			NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
			content.invoke(composer, 6);
			composer.endNode(true);
		}
		RecomposeHandle handle = composer.endGroup();
		if (handle != null) {
			HostRestart restart = new HostRestart((byte) 1);
			restart.modifier = combinable;
			restart.content = content;
			VarHandle.storeStoreFence();
			handle.updateBlock = restart;
		}
	}
	// Infinite durations are encoded as +/-(2^62 - 1)
	public static final long saturatingAdd(long first, long second) {
		// Finite plus finite is added and then clamped into the finite range.
		if (first != 4611686018427387903L && first != -4611686018427387903L) {
			if (second != 4611686018427387903L && second != -4611686018427387903L) {
				return UtilityHelpers.clampToSafeLong(first + second);
			}
			// A finite first plus an infinite second gives that infinity.
			return second;
		}
		// An infinite first stays unchanged when second is finite or has the same sign. Example:
		// +infinity plus 5 is +infinity. Opposite infinities fall through to the fixed constant
		// below.
		if (-4611686018427387903L < second && second < 4611686018427387903L || (second ^ first) >= 0L) {
			return first;
		}
		return 9223372036854759646L;
	}
	/**
	 * For each anchor, finds its group and reads the group's first slot if the group has any
	 * slots. If that slot holds a RecomposeHandle, its owner is set. Empty groups read as the
	 * EMPTY marker and are left alone.
	 */
	public static final void propagateCallbacks(OpLayout opLayout, List list, CompositionOwner owner) {
		if (list.isEmpty()) {
			return;
		}
		int size = list.size();
		for (int index = 0; index < size; index++) {
			int anchor = opLayout.anchorIndex((SlotAnchor) list.get(index));
			int group = opLayout.groupIndex(anchor);
			int slotStart = opLayout.slotStart(opLayout.groups, group);
			Object slot;
			if (slotStart < opLayout.slotEnd(opLayout.groups, opLayout.groupIndex(anchor + 1))) {
				slot = opLayout.slots[opLayout.dataIndex(slotStart)];
			} else {
				slot = ComposeMarkers.EMPTY;
			}
			RecomposeHandle handle = slot instanceof RecomposeHandle ? (RecomposeHandle) slot : null;
			if (handle != null) {
				handle.owner = owner;
			}
		}
	}
	/**
	 * Two encodings share the long: values that fit as nanoseconds are stored as nanos << 1 (low
	 * bit 0), others as milliseconds through boxLong (low bit 1). maxInUnit is the nanosecond
	 * limit converted to the caller's unit, so the range test stays in that unit.
	 */
	public static final long toDurationUnit(long value, TimeUnitKind unit) {
		TimeUnitKind nanos = TimeUnitKind.NANOSECONDS;
		TimeUnit timeUnit = unit.timeUnit;
		TimeUnit nanosUnit = TimeUnit.NANOSECONDS;
		long maxInUnit = timeUnit.convert(4611686018426999999L, nanosUnit);
		if (-maxInUnit <= value && value <= maxInUnit) {
			long nanosValue = nanosUnit.convert(value, timeUnit);
			Marker companion = DurationCompanion.INSTANCE;
			int precision = DurationUnits.PRECISION;
			return nanosValue << 1;
		}
		// Out of range in milliseconds or a larger unit: the magnitude is multiplied up to
		// milliseconds with saturation. Smaller units are converted to milliseconds by TimeUnit
		// and clamped.
		if (unit.compareTo(TimeUnitKind.MILLISECONDS) >= 0) {
			long sign = Long.signum(value);
			// Long.MIN_VALUE is nudged to -Long.MAX_VALUE first, because Math.abs of MIN_VALUE
			// would stay negative.
			long abs = Math.abs(value < -9223372036854775807L ? -9223372036854775807L : value);
			int ordinal = unit.ordinal();
			long clamped = 0L;
			long multiplier;
			// Ordinals 2 to 6 map to the millisecond multipliers for milliseconds, seconds,
			// minutes, hours and days. Any other ordinal is reported as a wrong unit and yields 0.
			if (ordinal != 2) {
				if (ordinal != 3) {
					if (ordinal != 4) {
						if (ordinal != 5) {
							if (ordinal != 6) {
								CoroutineLog.failWith(unit, "Wrong unit for millisMultiplier: ");
								return 0L;
							}
							multiplier = 86400000L;
						} else {
							multiplier = 3600000L;
						}
					} else {
						multiplier = 60000L;
					}
				} else {
					multiplier = 1000L;
				}
			} else {
				multiplier = 1L;
			}
			// Multiply, saturating at the largest finite millisecond value
			if (abs != 0L) {
				clamped = 4611686018427387903L;
				if (abs == 1L) {
					if (multiplier <= 4611686018427387903L) {
						abs = multiplier;
					} else {
						abs = clamped;
					}
				} else if (multiplier == 1L) {
					if (abs > 4611686018427387903L) {
						abs = clamped;
					}
				} else {
					// The sum of the two bit lengths bounds the product's width. Below 63 bits it
					// fits under 2^62. At exactly 63 bits it cannot overflow a long but may pass
					// the limit, so it is compared after multiplying. Above 63 it saturates.
					// Example: 10^9 days is 30 + 27 = 57 bits, giving 8.64e16 ms.
					int bits = 128 - Long.numberOfLeadingZeros(abs) - Long.numberOfLeadingZeros(multiplier);
					if (bits < 63) {
						abs *= multiplier;
					} else if (bits <= 63) {
						abs *= multiplier;
						if (abs > 4611686018427387903L) {
							abs = clamped;
						}
					} else {
						abs = clamped;
					}
				}
			} else {
				// A zero magnitude keeps clamped at its initial 0, so zero stays zero.
				abs = clamped;
			}
			return boxLong(sign * abs);
		}
		return boxLong(UtilityHelpers.clampToSafeLong(TimeUnit.MILLISECONDS.convert(value, timeUnit)));
	}
	/**
	 * Marks a millisecond value by shifting left and setting the low bit. Example: 5 ms becomes
	 * 11.
	 */
	public static final long boxLong(long millis) {
		int precision = DurationUnits.PRECISION;
		return (millis << 1) + 1;
	}
	/**
	 * A blur of the given radii in pixels, clamping at the edges.
	 */
	public static final ShaderHandle createEffect(float radiusX, float radiusY) {
		return new ShaderHandle(RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP));
	}
	/**
	 * getClass() rejects a null SharedPreferences before it is wrapped in the adapter.
	 */
	public static final SettingsAdapter createPrefsHolder(SharedPreferences sharedPreferences) {
		sharedPreferences.getClass();
		SettingsAdapter settingsAdapter = new SettingsAdapter((byte) 8);
		settingsAdapter.target = sharedPreferences;
		VarHandle.storeStoreFence();
		return settingsAdapter;
	}
	/**
	 * Uses deflate level 1, the fastest. Closing the stream in try-with-resources writes the final
	 * block before toByteArray. A Deflater passed in is not ended by the stream, hence end() in
	 * finally.
	 */
	public static byte[] compressBytes(byte[] data) throws IOException {
		Deflater deflater = new Deflater(1);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(outputStream, deflater)) {
			deflaterOutputStream.write(data);
		} finally {
			deflater.end();
		}
		return outputStream.toByteArray();
	}
	/**
	 * Expects a DeviceStatus already filled by a parser. It forces Wi-Fi as supported, and it
	 * copies the enabled and SIM-presence flags into the connected and registered flags. SIM mode
	 * becomes 1 with index 0.
	 */
	public static ParsedScene createStyle(DeviceStatus deviceStatus, boolean trailingFlag) {
		UtilityHelpers.resetDirtyFlag(deviceStatus);
		deviceStatus.wifiSupported = true;
		deviceStatus.wifiConnected = deviceStatus.wifiEnabled;
		deviceStatus.boundSimRegistered = deviceStatus.hasSim;
		deviceStatus.otherSimRegistered = deviceStatus.dualSim;
		deviceStatus.simMode = 1;
		deviceStatus.simIndex = 0;
		ParsedScene scene = new ParsedScene();
		scene.trailingFlag = trailingFlag;
		VarHandle.storeStoreFence();
		return scene;
	}
	public static final void writeDefaultPreferences(SharedPreferences sharedPreferences) {
		// Defaults are written only into completely empty preferences, so any existing key, even
		// one unrelated to these, keeps every user value.
		if (!sharedPreferences.getAll().isEmpty()) {
			return;
		}
		// All defaults go into one editor and are stored together by the single apply() at the
		// end.
		SharedPreferences.Editor editor = sharedPreferences.edit().putInt("mode", 2).putInt("size", 27).putInt("weight", 120).putInt("weight_v2", 100).putInt("wifi_scale", 95).putInt("wifi_weight", 110).putInt("technology_scale", 108).putInt("technology_scale_v2", 90).putInt("technology_weight", 156).putInt("technology_weight_v2", 130).putBoolean("show_percent", true).putInt("percent_scale_v2", 100).putInt("percent_weight", 150).putInt("percent_weight_v2", 115).putBoolean("swap_contents", false).putBoolean("dual_dots_grouped", false).putBoolean("capsule_dual", false).putBoolean("duo_dual", true).putBoolean("colour", true).putInt("charge_color", -12990144).putInt("low_color", -55770).putInt("saver_color", -24804).putInt("performance_color", -13204240).putInt("low_battery_threshold", 20).putBoolean("lockscreen", true).putBoolean("aod", true).putBoolean("keep_merged_shade", false).putBoolean("stacked_shade", true);
		Marker marker = DefaultMarkerHolder.MARKER;
		// The scene_state default is in the "2;" format with 17 fields, so parseSettings can read
		// it.
		editor.putInt("battery_number_placement", 1).putString("technology_text", "").putString(LayerUtils.keyFor(Style.LAYERED), "v1|27|100|100|100|115|120|0|100|100|0").putString(LayerUtils.keyFor(Style.GROUPED), "v1|27|100|100|100|115|130|0|100|135|0").putString(LayerUtils.keyFor(Style.CAPSULE), "v1|22|135|120|110|130|135|0|100|130|0").putString(LayerUtils.keyFor(Style.DUO), "v1|27|100|95|110|90|130|1|100|115|0").putBoolean("light_theme", false).putBoolean("preview_dark", true).putString("scene_state", "2;91,0,0,0,1,3,1,4,4,1,1,1,1,0,5G,0,1").apply();
	}
	/**
	 * Returns a cached line from the measure result when present (Integer.MIN_VALUE if its value
	 * is null). Otherwise it asks the child for the line and, if the child has it, offsets it by
	 * the child's placed position. Integer.MIN_VALUE means no line.
	 */
	public static final int calculateAlignmentLine(AlignmentNode node, ContentHolder contentHolder) {
		AlignmentNode child = node.getChild();
		if (child == null) {
			LayoutRuntimeErrors.fail("Child of " + node + " cannot be null when calculating alignment line");
		}
		if (node.getMeasureResult().getAlignmentLines().containsKey(contentHolder)) {
			Integer num = (Integer) node.getMeasureResult().getAlignmentLines().get(contentHolder);
			if (num != null) {
				return num.intValue();
			}
		} else {
			int position = child.getAlignment(contentHolder);
			if (position != Integer.MIN_VALUE) {
				boolean shallowPlacing = child.shallowPlacing;
				boolean placingForAlignment = node.placingForAlignment;
				// Both flags are set only around relayout so the child's position is current, then
				// restored to their prior values so normal placement is unaffected.
				child.shallowPlacing = true;
				node.placingForAlignment = true;
				node.relayout();
				child.shallowPlacing = shallowPlacing;
				node.placingForAlignment = placingForAlignment;
				// The child's packed position is added: its low 32 bits when contentHolder is a
				// ContentHolder, else its high 32 bits.
				return position + (int) (contentHolder instanceof ContentHolder ? child.getPosition() & 4294967295L : child.getPosition() >> 32);
			}
		}
		return Integer.MIN_VALUE;
	}
	public static ParsedScene parseSettings(String str, DeviceStatus deviceStatus) {
		// Null or empty input, or a null status, gives null. Any exception during parsing, such as
		// a bad number, is swallowed and also gives null.
		if (str != null && str.length() != 0 && deviceStatus != null) {
			try {
				// The "2;" prefix selects the versioned format. The prefix is stripped and the
				// rest split by applyV2Settings rules; anything else is treated as the older
				// layout.
				if (str.startsWith("2;")) {
					CharSequence sequence = str.substring(2);
					Pattern pattern = Pattern.compile(",");
					Matcher matcher = pattern.matcher(sequence);
					Collection parts;
					// The manual split keeps empty fields, trailing ones included: "a,,b," yields
					// a, "", b, "". Input with no comma becomes a one-element list.
					if (!matcher.find()) {
						parts = ArrangeUtil.listOf(sequence.toString());
					} else {
						ArrayList arrayList = new ArrayList(10);
						int start = 0;
						do {
							arrayList.add(sequence.subSequence(start, matcher.start()).toString());
							start = matcher.end();
						} while (matcher.find());
						arrayList.add(sequence.subSequence(start, sequence.length()).toString());
						parts = arrayList;
					}
					return applyV2Settings((String[]) parts.toArray(new String[0]), deviceStatus);
				}
				Pattern pattern = Pattern.compile(",");
				Matcher matcher = pattern.matcher(str);
				Collection parts;
				if (!matcher.find()) {
					parts = ArrangeUtil.listOf(str.toString());
				} else {
					ArrayList arrayList = new ArrayList(10);
					int start = 0;
					do {
						arrayList.add(str.subSequence(start, matcher.start()).toString());
						start = matcher.end();
					} while (matcher.find());
					arrayList.add(str.subSequence(start, str.length()).toString());
					parts = arrayList;
				}
				return applyV1Settings((String[]) parts.toArray(new String[0]), deviceStatus);
			} catch (Throwable unused) {
				return null;
			}
		}
		return null;
	}
	/**
	 * Fields are written into deviceStatus in index order. A bad number partway throws after
	 * earlier fields are already set, and parseSettings turns that into null.
	 */
	public static ParsedScene applyV2Settings(String[] strArr, DeviceStatus deviceStatus) {
		if (strArr.length < 17) {
			return null;
		}
		deviceStatus.batteryLevel = Integer.parseInt(strArr[0]);
		deviceStatus.charging = "1".equals(strArr[1]);
		deviceStatus.powerSaving = "1".equals(strArr[2]);
		deviceStatus.performanceMode = "1".equals(strArr[3]);
		deviceStatus.wifiEnabled = "1".equals(strArr[4]);
		deviceStatus.wifiLevel = Integer.parseInt(strArr[5]);
		deviceStatus.showDetails = "1".equals(strArr[6]);
		deviceStatus.boundSimLevel = Integer.parseInt(strArr[7]);
		deviceStatus.otherSimLevel = Integer.parseInt(strArr[8]);
		deviceStatus.hasSim = "1".equals(strArr[9]);
		deviceStatus.dualSim = "1".equals(strArr[10]);
		deviceStatus.boundSimInService = "1".equals(strArr[11]);
		deviceStatus.otherSimInService = "1".equals(strArr[12]);
		deviceStatus.airplaneMode = "1".equals(strArr[13]);
		deviceStatus.detailText = strArr[14];
		// Index 15 is parsed only to check that it is a number; its value is discarded.
		Integer.parseInt(strArr[15]);
		return createStyle(deviceStatus, "1".equals(strArr[16]));
	}
	/**
	 * The older layout needs at least 16 fields. Index 5 is skipped, Wi-Fi level comes from index
	 * 6, showDetails is always true, and index 16 is an optional trailing flag.
	 */
	public static ParsedScene applyV1Settings(String[] strArr, DeviceStatus deviceStatus) {
		boolean trailingFlag = false;
		if (strArr.length < 16) {
			return null;
		}
		deviceStatus.batteryLevel = Integer.parseInt(strArr[0]);
		deviceStatus.charging = "1".equals(strArr[1]);
		deviceStatus.powerSaving = "1".equals(strArr[2]);
		deviceStatus.performanceMode = "1".equals(strArr[3]);
		deviceStatus.wifiEnabled = "1".equals(strArr[4]);
		deviceStatus.wifiLevel = Integer.parseInt(strArr[6]);
		deviceStatus.showDetails = true;
		deviceStatus.boundSimLevel = Integer.parseInt(strArr[7]);
		deviceStatus.otherSimLevel = Integer.parseInt(strArr[8]);
		deviceStatus.hasSim = "1".equals(strArr[9]);
		deviceStatus.dualSim = "1".equals(strArr[10]);
		deviceStatus.boundSimInService = "1".equals(strArr[11]);
		deviceStatus.otherSimInService = "1".equals(strArr[12]);
		deviceStatus.airplaneMode = "1".equals(strArr[13]);
		deviceStatus.detailText = strArr[14];
		Integer.parseInt(strArr[15]);
		if (strArr.length > 16 && "1".equals(strArr[16])) {
			trailingFlag = true;
		}
		return createStyle(deviceStatus, trailingFlag);
	}
	/**
	 * True only when the change is pinned, not hidden, and not animating.
	 */
	public static final boolean isAnimatingOut(PointerChange change) {
		return (change.isAnimating() || change.hidden || !change.pinned) ? false : true;
	}
	/**
	 * True when pinned and not hidden, whether or not it is animating.
	 */
	public static final boolean isVisibleNotHidden(PointerChange change) {
		return (change.hidden || !change.pinned) ? false : true;
	}
	/**
	 * True only when hidden, not pinned, and not animating.
	 */
	public static final boolean isHiddenNotPinned(PointerChange change) {
		return (change.isAnimating() || !change.hidden || change.pinned) ? false : true;
	}
	/**
	 * True when hidden and not pinned, regardless of animation.
	 */
	public static final boolean isCollapsedAndHidden(PointerChange change) {
		return (!change.hidden || change.pinned) ? false : true;
	}
	/**
	 * Builds the 17-field "2;" string that applyV2Settings reads back. Booleans become 1 or 0, and
	 * index 15 is always the literal 0.
	 */
	public static final String serializeSettings(DeviceStatus deviceStatus, boolean trailingFlag) {
		int batteryLevel = deviceStatus.batteryLevel;
		int charging = deviceStatus.charging ? 1 : 0;
		int powerSaving = deviceStatus.powerSaving ? 1 : 0;
		// Performance mode is written as 0 whenever power saving is on.
		int performance = (!deviceStatus.performanceMode || powerSaving != 0) ? 0 : 1;
		int wifiEnabled = deviceStatus.wifiEnabled ? 1 : 0;
		int wifiLevel = deviceStatus.wifiLevel;
		int showDetails = deviceStatus.showDetails ? 1 : 0;
		int boundSimLevel = deviceStatus.boundSimLevel;
		int otherSimLevel = deviceStatus.otherSimLevel;
		int hasSim = deviceStatus.hasSim ? 1 : 0;
		int dualSim = deviceStatus.dualSim ? 1 : 0;
		int boundSimInService = deviceStatus.boundSimInService ? 1 : 0;
		int otherSimInService = deviceStatus.otherSimInService ? 1 : 0;
		int airplaneMode = deviceStatus.airplaneMode ? 1 : 0;
		String str = deviceStatus.detailText;
		if (str == null) {
			str = "";
		}
		return "2;" + batteryLevel + "," + charging + "," + powerSaving + "," + performance + "," + wifiEnabled + "," + wifiLevel + "," + showDetails + "," + boundSimLevel + "," + otherSimLevel + "," + hasSim + "," + dualSim + "," + boundSimInService + "," + otherSimInService + "," + airplaneMode + "," + str + ",0," + (trailingFlag ? 1 : 0);
	}
	/**
	 * Prefers emoji boundaries when the emoji registry is loaded: an emoji span covering index, or
	 * an emoji matched in a window of 16 chars each side, gives its end. Otherwise it falls back
	 * to the next BreakIterator character boundary.
	 */
	public static final int getNextCursorPosition(String str, int index) {
		EmojiRegistry compat = getLoadedCompat();
		Integer result = null;
		if (compat != null) {
			if (compat.getLoadState() != 1) {
				CoroutineLog.fail("Not initialized yet");
				return 0;
			}
			FlowOperators.checkNotNull(str, "charSequence cannot be null");
			GlyphProcessor processor = compat.processor;
			int spanEnd;
			find: {
				if (!processor.disabled) {
					ComposeHolder matcher = processor.matcher;
					// An index outside the string skips emoji lookup and falls through to
					// BreakIterator.
					if (index >= 0 && index < str.length()) {
						if ((Object) str instanceof Spanned) {
							Spanned spanned = (Spanned) (Object) str;
							SpanMetrics[] spans = spanned.getSpans(index, index + 1, SpanMetrics.class);
							if (spans.length > 0) {
								spanEnd = spanned.getSpanEnd(spans[0]);
								break find;
							}
						}
						// Example: index 5 in a 40-char string searches chars 0 to 21.
						RangeResult match = (RangeResult) matcher.segmentRun(str, Math.max(0, index - 16), Math.min(str.length(), index + 16), Integer.MAX_VALUE, true, 1, index, null, null);
						if (match != null) {
							spanEnd = match.end;
						} else {
							spanEnd = -1;
						}
					} else {
						spanEnd = -1;
					}
				} else {
					spanEnd = -1;
				}
			}
			if (spanEnd != -1) {
				result = spanEnd;
			}
		}
		if (result != null) {
			return result.intValue();
		}
		BreakIterator characterInstance = BreakIterator.getCharacterInstance();
		characterInstance.setText(str);
		return characterInstance.following(index);
	}
	/**
	 * Asks the registry for an emoji starting at or before index - 1 (never below 0). If none is
	 * found, it falls back to the BreakIterator boundary before index.
	 */
	public static final int getPrevCursorPosition(String str, int index) {
		EmojiRegistry compat = getLoadedCompat();
		Integer result = null;
		if (compat != null) {
			Integer start = compat.getEmojiStart(str, Math.max(0, index - 1));
			if (start.intValue() != -1) {
				result = start;
			}
		}
		if (result != null) {
			return result.intValue();
		}
		BreakIterator characterInstance = BreakIterator.getCharacterInstance();
		characterInstance.setText(str);
		return characterInstance.preceding(index);
	}
	/**
	 * Returns the registry only when it is configured and its load state is 1; otherwise null,
	 * which sends the callers to BreakIterator.
	 */
	public static final EmojiRegistry getLoadedCompat() {
		if (!EmojiRegistry.isConfigured()) {
			return null;
		}
		EmojiRegistry compat = EmojiRegistry.get();
		if (compat.getLoadState() != 1) {
			return null;
		}
		return compat;
	}
	/**
	 * getClass() rejects a null class from the token.
	 */
	public static final Class getJavaClass(TypeToken token) {
		Class clazz = token.getJavaClass();
		clazz.getClass();
		return clazz;
	}
	/**
	 * Maps a primitive class to its wrapper, for example int to Integer and void to Void.
	 * Non-primitive classes are returned as is. Tokens that are not ClassTypeToken fail the cast.
	 */
	public static final Class getWrapperClass(TypeToken token) {
		Class clazz = ((ClassTypeToken) token).getJavaClass();
		if (clazz.isPrimitive()) {
			switch (clazz.getName()) {
				case "int":
					return Integer.class;
				case "float":
					return Float.class;
				case "long":
					return Long.class;
				case "double":
					return Double.class;
				case "char":
					return Character.class;
				case "short":
					return Short.class;
				case "boolean":
					return Boolean.class;
				case "byte":
					return Byte.class;
				case "void":
					return Void.class;
			}
		}
		return clazz;
	}
	/**
	 * Scans the node's modifier chain from the head for frames whose kindSet has bit 8. Each such
	 * frame and its delegates are searched depth-first, and the first SemanticsModifier found
	 * wins. The wrapper pairs that modifier's node with the collapsed semantics, or a new empty
	 * ScopeNode when there are none.
	 */
	public static final SemanticsItem findSemanticsWrapper(LayoutNode treeNode, boolean mergeDescendants) {
		Frame frame = treeNode.nodeChain.head;
		int childKinds = frame.childKindSet & 8;
		Frame found = null;
		// Bit 8 in the aggregate childKindSet is tested first, so a chain with no such frame skips
		// the scan entirely.
		if (childKinds != 0) {
			outer:
			for (; frame != null; frame = frame.next) {
				if ((frame.kindSet & 8) != 0) {
					Frame current = frame;
					NodeVector pending = null;
					while (current != null) {
						if (current instanceof SemanticsModifier) {
							found = current;
							break outer;
						}
						// With exactly one matching delegate, the walk follows it directly. With
						// several, the current candidate and the rest go onto a lazily created
						// stack and are popped later.
						if ((current.kindSet & 8) != 0 && current instanceof DelegatingFrame) {
							Frame delegate = ((DelegatingFrame) current).delegate;
							int matches = 0;
							for (; delegate != null; delegate = delegate.next) {
								if ((delegate.kindSet & 8) != 0) {
									if (++matches == 1) {
										current = delegate;
									} else {
										if (pending == null) {
											pending = new NodeVector(new Frame[16]);
										}
										if (current != null) {
											pending.add(current);
											current = null;
										}
										pending.add(delegate);
									}
								}
							}
							if (matches == 1) {
								continue;
							}
						}
						current = ContextUtil.popOrNull(pending);
					}
				}
				// Once the aggregate for this frame onward lacks bit 8, no later frame can match
				// and the scan stops.
				if ((frame.childKindSet & 8) == 0) {
					break;
				}
			}
		}
		// getClass() makes a missing SemanticsModifier fail with a NullPointerException here.
		found.getClass();
		Frame node = ((Frame) (SemanticsModifier) found).node;
		ScopeNode config = treeNode.collapsedSemantics();
		ScopeNode resolved = config == null ? new ScopeNode() : config;
		return new SemanticsItem(node, mergeDescendants, treeNode, resolved);
	}
	public abstract FloatRect getBounds();
}
