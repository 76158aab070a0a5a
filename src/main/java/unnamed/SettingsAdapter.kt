/*
 * Adapts one target object to several unrelated interfaces, with the kind byte choosing behaviour
 * where a method has variants. It covers preference reads and change handling, switching a stored
 * layout style, merging pointer entries against tracked state, and collecting a flow through a
 * checked collector. It also logs profile installer results, forwards animation calls, gives
 * indexed access and promotes a watch manager. Most methods cast target to the type they need, so
 * a method called on an adapter built around another type fails with a cast exception. runWatched
 * can replace target with a promoted manager, and mergeEntries updates the map that target holds.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Region
import android.util.Log
import android.view.View
import android.widget.Magnifier
import androidx.profileinstaller.ProfileInstallReceiver
import java.util.ArrayList
import java.util.HashMap

class SettingsAdapter : ValueStore, Timestamped, ProfileLoader, ProfileCallbacks, VectorAnimation, IndexedSource {

    /**
     * onPreferenceChanged treats kind 3 separately, get and getSize treat 18 and 19 separately,
     * and toString treats 15 separately; the View constructor sets 12.
     */
    val kind: Byte
    /**
     * The adapted object. Its required type depends on which method is called.
     */
    @JvmField
    var target: Any? = null

    /**
     * The view becomes both the target and the anchor of a ComposeHolder built with kind 26, and
     * that holder becomes this adapter's target.
     */
    constructor(view: View) {
        kind = 12
        val obj = ComposeHolder((26).toByte())
        obj.target = view
        obj.anchorView = view
        target = obj
    }

    constructor(target: Any?, kind: Byte) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, so it must be assigned before any method that casts it to a non-null
     * type.
     */
    constructor(kind: Byte) {
        this.kind = kind
    }

    /**
     * Only checks that target is a VectorAnimation; the answer is always false.
     */
    override fun isSupported(): Boolean {
        target as VectorAnimation
        return false
    }

    /**
     * Builds one PointerChange per entry, keyed by id, pairing the entry's current values with the
     * previous ones kept in the tracked EntryMap. It then updates that map, so the next call
     * compares against this call's entries.
     */
    fun mergeEntries(
        collection: SettingsCollection,
        mapper: CoordinateMapper
    ): PreferenceHolder {
        val tracked = target as EntryMap
        val entries = collection.entries as ArrayList<*>
        val result = EntryMap(entries.size)
        entries.forEach {
            it as EntryRecord
            val key = it.id
            val value = it.uptime
            // Null the first time an id is seen, or after it was released. In that case the
            // previous uptime and position fall back to the current ones, and the previous down
            // flag is false.
            val valueAccessor = tracked.get(key) as EntryValue?
            val currentValue = valueAccessor?.uptime ?: value
            val currentLogged = valueAccessor?.down ?: false
            // A stored screen position is mapped through mapper before being reported as the
            // previous position.
            val loggedAt = if (valueAccessor != null) {
                mapper.mapPosition(valueAccessor.screenPosition)
            } else {
                it.position
            }
            val changed = false

            result.put(
                key, PointerChange(
                    key,
                    it.uptime,
                    it.position,
                    it.down,
                    it.pressure,
                    currentValue,
                    loggedAt,
                    currentLogged,
                    changed,
                    it.type,
                    it.historical,
                    it.scrollDelta,
                    it.scaleFactor,
                    it.panOffset,
                    it.originalPosition
                )
            )
            // Only entries that are down are remembered, together with their uptime, screen
            // position and down flag; a released id is dropped. Example: an entry down at uptime 5
            // is stored, and the next call reports 5 as its previous uptime.
            if (it.down) {
                val screenPosition = it.screenPosition
                val entryValue = EntryValue()
                entryValue.uptime = value
                entryValue.screenPosition = screenPosition
                entryValue.down = it.down
                tracked.put(key, entryValue)
            } else {
                tracked.remove(key)
            }
        }

        // The merged changes and the source collection are returned together in a PreferenceHolder
        // of kind 0.
        val res = PreferenceHolder(0.toByte())
        res.changes = result
        res.source = collection
        return res
    }

    /**
     * Switches the stored style. It saves the current flat settings under the key of the style
     * being left, picks a model for the new style, and writes that model both serialized and
     * spread over the flat keys. It returns false without writing when the style is unchanged, or
     * when saveCurrent is false and the style is neither LAYERED nor GROUPED.
     */
    fun saveLayout(style: Style, saveCurrent: Boolean): Boolean {
        val prefs = target as PrefsHolder
        val preferences = prefs.preferences
        val previousStyle = loadLayout()
        if (style == previousStyle) return false

        val layoutKey = style
        if (!saveCurrent && style != Style.LAYERED && style != Style.GROUPED) {
            return false
        }

        // The current flat settings, each value clamped by its helper. This model is stored for
        // the style being left and is the last fallback template for the new style.
        val fallbackLayout = WidgetModel(
            UiHelpers.clampDisplayLevel(preferences.getInt("size", 24)),
            UiHelpers.clampWeight(prefs.getInt("weight_v2", 100)),
            UiHelpers.clampScalePercent(preferences.getInt("wifi_scale", 100)),
            PreferenceHelper.getWifiWeight(prefs),
            UiHelpers.clampScalePercent(prefs.getInt("technology_scale_v2", 100)),
            UiHelpers.clampWeight(prefs.getInt("technology_weight_v2", 100)),
            preferences.getBoolean("show_percent", false),
            PreferenceHelper.getPercentScale(prefs),
            PreferenceHelper.getPercentWeight(prefs),
            preferences.getBoolean("swap_contents", false),
            PreferenceHelper.getContentOffsets(prefs)
        )

        val savedLayout = ContentOffsets.parseModel(
            preferences.getString(LayerUtils.keyFor(layoutKey), "")
        )

        // The first non-null of three is used: the model saved for the new style, then
        // defaultModel for that style, then the current settings.
        val template =
            savedLayout ?: ContentOffsets.defaultModel(layoutKey) ?: fallbackLayout

        // A copy of the template with its size adjusted for the style, and with swapContents
        // forced to false for DUO.
        val alwaysSwapCol = WidgetModel(
            PreferenceHelper.adjustSize(
                layoutKey,
                template.size
            ),
            template.weight,
            template.wifiScale,
            template.wifiWeight,
            template.networkScale,
            template.networkWeight,
            template.showPercentage,
            template.percentageScale,
            template.percentageWeight,
            if (style == Style.DUO) false else template.swapContents,
            template.contentOffsets
        )

        preferences.edit().run {
            // The style being left keeps the current flat settings, so switching back to it can
            // restore them.
            val styleKey: String = LayerUtils.keyFor(previousStyle)
            val model = fallbackLayout
            putString(styleKey, model.serialize())
            // These three flags are what loadLayout reads back through pickStyle.
            putBoolean(
                "dual_dots_grouped",
                style == Style.GROUPED
            )
            putBoolean("capsule_dual", style == Style.CAPSULE)
            putBoolean("duo_dual", style == Style.DUO)
            val targetKey: String = LayerUtils.keyFor(layoutKey)
            val serialized = alwaysSwapCol.serialize()
            putString(targetKey, serialized)
            putInt("size", alwaysSwapCol.size)

            val saved = alwaysSwapCol
            putInt("weight_v2", saved.weight)
            // Keys without the _v2 suffix are written too; this weight goes through scaleWeightUp.
            putInt("weight", UiHelpers.scaleWeightUp(saved.weight))
            putInt("wifi_scale", saved.wifiScale)
            putInt("wifi_weight", saved.wifiWeight)
            putInt("technology_scale_v2", saved.networkScale)
            // The clamped scale is multiplied by 1.2, rounded and clamped again; for example 100
            // becomes 120 before the final clamp.
            putInt("technology_scale", UiHelpers.clampScalePercent(Math.round(UiHelpers.clampScalePercent(saved.networkScale) * 1.2f)))

            putInt("technology_weight_v2", saved.networkWeight)
            putInt("technology_weight", UiHelpers.scaleWeightUp(saved.networkWeight))
            putBoolean("show_percent", saved.showPercentage)
            putInt("percent_scale_v2", saved.percentageScale)
            putInt("percent_weight_v2", saved.percentageWeight)
            // The percent weight is treated the same way with a factor of 1.3; for example 100
            // becomes 130 before the final clamp.
            putInt(
                "percent_weight",
                ContextUtil.clampPercentWeight(
                    Math.round(ContextUtil.clampPercentWeight(saved.percentageWeight) * 1.3f)
                )
            )
            putBoolean("swap_contents", saved.swapContents)
            val offsets = saved.contentOffsets
            val topX = offsets.topX
            val bottomY = offsets.bottomY
            val bottomX = offsets.bottomX
            val centerY = offsets.centerY
            val centerX = offsets.centerX
            val topY = offsets.topY

            // The _half_px keys get the model's offsets as they are, and the _px keys get them
            // halved by integer division, which truncates toward zero: 7 gives 3 and -7 gives -3.
            putInt("top_content_offset_x_px", topX / 2)
            putInt("top_content_offset_y_px", topY / 2)
            putInt("center_content_offset_x_px", centerX / 2)
            putInt("center_content_offset_y_px", centerY / 2)
            putInt("bottom_content_offset_x_px", bottomX / 2)
            putInt("bottom_content_offset_y_px", bottomY / 2)
            putInt("top_content_offset_x_half_px", topX)
            putInt("top_content_offset_y_half_px", topY)
            putInt("center_content_offset_x_half_px", centerX)
            putInt("center_content_offset_y_half_px", centerY)
            putInt("bottom_content_offset_x_half_px", bottomX)
            putInt("bottom_content_offset_y_half_px", bottomY)
            // apply writes asynchronously, so true is returned without waiting for the write to
            // finish.
            apply()
        }
        return true
    }

    /**
     * Reads the three style flags that saveLayout writes, each defaulting to false, and lets
     * pickStyle turn them into a Style.
     */
    fun loadLayout(): Style {
        val prefs = (target as PrefsHolder).preferences
        val groupedPair = prefs.getBoolean("dual_dots_grouped", false)
        val capsulePair = prefs.getBoolean("capsule_dual", false)
        val duoPair = prefs.getBoolean("duo_dual", false)
        return LayoutHelper.pickStyle(groupedPair, capsulePair, duoPair)
    }

    /**
     * Unlike saveLayout and loadLayout, which need a PrefsHolder, these accessors need target to
     * be a SharedPreferences itself.
     */
    override fun contains(key: String): Boolean {
        val sharedPref = target as SharedPreferences
        val has = sharedPref.contains(key)
        return has
    }

    override fun getString(key: String): String? {
        val sharedPref = target as SharedPreferences
        // The empty default means a missing key gives an empty string rather than null.
        val value = sharedPref.getString(key, "")
        return value
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        val sharedPref = target as SharedPreferences
        val value = sharedPref.getBoolean(key, defValue)
        return value
    }

    override fun getInt(key: String, defValue: Int): Int {
        val sharedPref = target as SharedPreferences
        val value = sharedPref.getInt(key, defValue)
        return value
    }

    /**
     * Kind 3 marks a CoroutineContextHolder dirty and runs its onChange for any key that
     * isNotReservedKey accepts. Other kinds accumulate flags on a ConfigWatcher and post at most
     * one refresh until needsRefresh is cleared.
     */
    fun onPreferenceChanged(key: String?) {
        when (kind) {
            3.toByte() -> run {
                val holder = this.target as CoroutineContextHolder
                if (SettingsSchema.isNotReservedKey(key)) {
                    holder.dirty = true
                    holder.onChange.run()
                }
            }
            else -> run {
                val watcher = this.target as ConfigWatcher
                // Each flag is ORed, so it stays set until something else clears it. changed is
                // set for keys that isNotReservedKey accepts, pending for scene_state or
                // preview_dark, and ready for report, report_time or report_token. A null key sets
                // both pending and ready.
                var flag = watcher.changed
                watcher.changed = (flag or SettingsSchema.isNotReservedKey(key))
                flag = watcher.pending
                val newValue = key == null || key == "scene_state" || key == "preview_dark"
                watcher.pending = (flag or newValue)
                flag = watcher.ready
                val newValueReport = key == null || key == "report"
                val isReportTime = key == "report_time"
                val isReportToken = key == "report_token"
                watcher.ready = (flag or (newValueReport or isReportTime or isReportToken))

                // Only a change arriving while needsRefresh is false posts the task, so a burst
                // of changes shares one update on the main handler.
                if (!watcher.needsRefresh) {
                    watcher.needsRefresh = true
                    val handler = watcher.primaryHolder
                    val scheduleReadStateTask = watcher.listener
                    handler.controller.handler.post(scheduleReadStateTask)
                }
            }
        }
    }

    /**
     * Runs the target BinaryFunction with a CheckedCollector wrapping collector, using a
     * CollectFrame as its state machine. The collector's intercepted state is released after
     * normal completion and also when the call fails.
     */
    override fun installProfile(collector: ValueCollector?, completion: CoroutineFrame?): Any? {
        val frame: CollectFrame
        // A frame whose label has the sign bit set is being resumed, so that bit is cleared and
        // the frame reused; otherwise a new frame wraps completion.
        if (completion is CollectFrame && (completion.label and Int.MIN_VALUE) != 0) {
            completion.label -= Int.MIN_VALUE
            frame = completion
        } else {
            frame = CollectFrame(this, completion)
        }
        val result = frame.result
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = frame.label
        val unit = UnitValue.INSTANCE
        // Label 0 starts collecting; label 1 resumes after the block suspended.
        val checked: InterceptedFrame
        if (label != 0) {
            if (label != 1) {
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume the collector comes from the frame, because locals do not survive a
            // suspension.
            checked = frame.savedCollector
            try {
                ResultUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                checked.releaseIntercepted()
                throw e
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val context = frame.context
            val safeCollector = CheckedCollector(NoOpFrame.INSTANCE, EmptyContext.INSTANCE)
            safeCollector.collector = collector
            safeCollector.collectContext = context
            safeCollector.collectContextSize = (context.fold(FoldOperation(15.toByte()), 0) as Number).toInt()
            try {
                // The collector and label 1 are stored before the call, so a resume after
                // suspension finds the collector and takes the label 1 branch.
                frame.savedCollector = safeCollector
                frame.label = 1
                // Returning the marker leaves the release to the resumed call.
                if ((target as BinaryFunction).invoke(safeCollector, frame) == coroutineSuspended) {
                    return coroutineSuspended
                }
            } catch (e: Throwable) {
                safeCollector.releaseIntercepted()
                throw e
            }
            checked = safeCollector
        }
        checked.releaseIntercepted()
        return unit
    }

    fun packedSize(): Long {
        val magnifier = target as Magnifier
        // Width fills the high 32 bits and height the low 32. The mask keeps a negative height
        // from filling the high bits. Example: width 3 and height 4 give 0x0000000300000004.
        return magnifier.width.toLong() shl 32 or (magnifier.height.toLong() and 0xFFFFFFFFL)
    }

    override fun onResult(i: Int, e: Exception?) {
        // Codes with no name here, including 9, map to an empty string.
        val str = when (i) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors together with the exception; every other code is
        // logged at debug level. Either way the code is then passed to the receiver's
        // setResultCode.
        if (i != 6 && i != 7 && i != 8) {
            Log.d("ProfileInstaller", str)
        } else {
            Log.e("ProfileInstaller", str, e)
        }
        (target as ProfileInstallReceiver).setResultCode(i)
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getTimestamp(): Long {
        val timestampSource = target as Timestamped
      return  timestampSource.timestamp
    }

    /**
     * Kind 18 indexes into a DataEntry array, so index must lie in 0 until getSize(). Kind 19 and
     * every other kind ignore index and return the target itself, which may be null.
     */
    override fun get(index: Int): DataItem? {
        return when (kind) {
            18.toByte() -> {
                val array = target as Array<DataEntry>
                array[index]
            }
            19.toByte() -> {
                target as DataEntry?
            }
            else -> target as DataItem?
        }
    }

    /**
     * Kind 18 holds as many values as its array; every other kind holds the one target.
     */
    override fun getSize(): Int {
        return if (kind == 18.toByte()) (target as Array<*>).size else 1
    }

    /**
     * The animation methods forward their arguments unchanged to the target VectorAnimation.
     */
    override fun computeOffset(
        offsetNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        val lv = target as VectorAnimation
       return lv.computeOffset(offsetNanos, initialValue, targetValue, initialVelocity)
    }

    override fun computeMax(
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        val lv = target as VectorAnimation
        return lv.computeMax(initialValue, targetValue, initialVelocity)
    }

    override fun measureLong(
        initial: AnimationVector,
        target: AnimationVector,
        initialVelocity: AnimationVector
    ): Long {
        // The parameter named target shadows the field here, so the field is reached through this.
        val lv = this.target as VectorAnimation
        return lv.measureLong(initial, target, initialVelocity)
    }

    override fun evaluateAt(
        playTimeNanos: Long,
        initialValue: AnimationVector,
        targetValue: AnimationVector,
        initialVelocity: AnimationVector
    ): AnimationVector {
        val lv = target as VectorAnimation
        return lv.evaluateAt(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Runs action inside a watch session nested for key, with beginWatch before it and endWatch
     * after it. A single-channel manager is first promoted to a ChannelSet when key names a
     * different channel. endWatch runs only after a normal return; when action throws, only the
     * restore and dispose in the finally blocks run.
     */
    fun runWatched(key: ChannelKey?, action: NoArgFunction): Any? {
        if (target as WatchManager? == null) {
            Checks.illegalState("Called runAndWatch on a manager that has been disposed of")
        }
        var mngr = target as WatchManager?
        if (mngr is ManagerWithChannel) {
            val current = mngr.channel
            // Promotion happens only when the manager already has a channel that differs from key;
            // a null key also counts as different.
            if (current != null && current != key) {
                val promoted = ChannelSet(2.toByte())
                promoted.entries = LayoutUtils.createMap()
                promoted.pending = ArrayList()
                promoted.listeners = ListenerMap()
                val holder = PointerHolder(20.toByte())
                holder.owner = promoted
                // The set's PointerHolder is added to the shared ChannelUtil.observers list under
                // ChannelUtil.lock, after the global state is advanced.
                ChannelUtil.advance(ChannelUtil.globalState)
                synchronized(ChannelUtil.lock) {
                    ChannelUtil.observers = CollectionUtils.plus(ChannelUtil.observers, holder)
                }
                val host = StyleHost()
                host.holder = holder
                promoted.observerHandle = host
                val channel = mngr.channel
                if (channel == null) {
                    Checks.illegalState("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }

                // A lone subscription is copied directly. Otherwise every key of the subscription
                // set is added to the new set under the old channel.
                val subscriptions: ListenerMap? = mngr.subscriptionSet
                if (subscriptions == null) {
                    promoted.add(channel, mngr.subscription)
                } else {
                    val elements = subscriptions.keys
                    val metadata = subscriptions.metadata
                    // Because last is size - 2, the final metadata word is never scanned, and an
                    // array of one word skips the scan entirely.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        // Walks the set's metadata words; a byte below 0x80 marks an occupied slot.
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            // A word is skipped only when every byte has its high bit set and its
                            // low bit clear, so it holds no occupied slot.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for each word before last and 7 for the last one,
                                // which also ends the loop. Example: index 0 and last 0 give
                                // inv(0) ushr 31 = 1, so count is 7.
                                val count = 8 - ((index - last).inv() ushr 31)
                                for (slot in 0 until count) {
                                    if ((word and 0xFFL) < 128L) {
                                        // Slot i of word index holds key index * 8 + i; for
                                        // example word 2, slot 3 gives key 19.
                                        promoted.add(channel, elements[(index shl 3) + slot])
                                    }
                                    word = word shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (index == last) {
                                break
                            }
                            index++
                        }
                    }
                }

                // After copying, the set is activated, the old manager released and target
                // replaced, so this call and later calls use the set.
                promoted.activate()
                mngr.release()
                target = promoted

            }

        }
        mngr = target as WatchManager
        // Each run gets the observer for key on a session nested in the current one. enter returns
        // the previous session, which is restored even if action throws, and the session is
        // disposed after that.
        val observer: UnaryFunction? = mngr.observerFor(key)
        val session = ChannelUtil.current().createNested(observer)
        mngr.beginWatch(key)
        val invoke = try {
            val previous = session.enter()
            try {
                action.run()
            } finally {
                WatchSession.restore(previous)
            }
        } finally {
            session.dispose()
        }
        mngr.endWatch()
        return invoke
    }

    fun setRegion(bounds: IntBounds) {
        (target as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    override fun toString(): String {
        when (kind) {
            // Kind 15 wraps its String target in angle brackets, so abc becomes <abc>; other kinds
            // use the default toString.
            15.toByte() -> run { return "<" + target as String + ">" }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun setInsetsAnimationCallback(view: View, listener: AnimationCallback?) {
            val callback: InsetsAnimationBridge?
            if (listener != null) {
                callback = InsetsAnimationBridge(listener.dispatchMode)
                callback.animations = HashMap()
                callback.listener = listener
            } else {
                callback = null
            }
            view.setWindowInsetsAnimationCallback(callback)
        }
    }
}
