/*
 * Holds the state machines of ten suspend lambda bodies in one class, chosen by switchIndex: 0
 * through 8, with any other value taking the last body. invoke casts its first argument to the
 * scope type that body expects, builds a fresh instance through create and runs its startFlow.
 * startFlow is both the first step and the resume point, and started tells the two apart. The four
 * argument fields hold each body's captured values and, where a body suspends, the locals it
 * reloads after resuming. create copies the captured fields into the new instance and, for seven
 * of the bodies, puts the invoke argument into firstArg.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.SystemClock
import android.view.ScrollCaptureSession
import android.view.View
import java.lang.invoke.VarHandle
import java.util.function.Consumer

/**
 * Suspend lambda shared by several call sites; [switchIndex] selects which body runs.
 */
class SuspendLambdaState : CoroutineImpl, SuspendBinaryFunction {

    /**
     * False until the first step runs; each body sets it to true just before a call that may
     * suspend, so the next startFlow call takes the resume path.
     */
    var started = false
    /**
     * Picks the body in invoke, create and startFlow; each create branch writes its own literal
     * index, so a value outside 0 to 8 becomes 9 in the copy.
     */
    val switchIndex: Byte
    /**
     * The invoke argument in most bodies and a captured value in bodies 1 and the last; bodies 2,
     * 6 and 8 also park a local here while suspended.
     */
    var firstArg: Any? = null
    /**
     * Kept mutable so bodies 2 and 8 can park their holder here across a suspension.
     */
    var secondArg: Any? = null
    /**
     * Written only by the constructors; every body reads it as a captured value.
     */
    val thirdArg: Any?
    val fourthArg: Any?

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        completion: ContinuationFrame?,
        switchIndex: Byte,
    ) : super(2, completion) {
        this.switchIndex = switchIndex
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Leaves firstArg null; create fills it with the invoke argument afterwards, and body 6 only
     * writes it before awaiting a frame.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        completion: ContinuationFrame?,
        switchIndex: Byte,
    ) : super(2, completion) {
        this.switchIndex = switchIndex
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Used for bodies 2 and 8, whose firstArg and secondArg start null and are filled by create
     * and by the body itself before it suspends.
     */
    constructor(
        thirdArg: Any?,
        fourthArg: Any?,
        completion: ContinuationFrame?,
        switchIndex: Byte,
    ) : super(2, completion) {
        this.switchIndex = switchIndex
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * p2 is the caller's continuation and p1 the scope; create gets p1 as its value, so a non-null
     * p1 of another type fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitResult.INSTANCE
        return when (switchIndex.toInt()) {
            // invoke ignores what startFlow returns here and always reports COROUTINE_SUSPENDED to
            // its caller.
            0 -> {
                val scope = p1 as TransitionScope?
                (create(p2 as ContinuationFrame, scope) as SuspendLambdaState).startFlow(unit)
                CoroutineMarker.COROUTINE_SUSPENDED
            }
            // Bodies 1 to 8 and the default hand back whatever the first step returns: the
            // suspension marker, or the body's result when nothing suspended.
            1 -> (create(
                p2 as ContinuationFrame,
                p1 as TaskScope?,
            ) as SuspendLambdaState)
                .startFlow(unit)
            2 -> (create(
                p2 as ContinuationFrame,
                p1 as EventSink?,
            ) as SuspendLambdaState)
                .startFlow(unit)
            3 -> (create(
                p2 as ContinuationFrame,
                p1 as GestureScope?,
            ) as SuspendLambdaState)
                .startFlow(unit)
            4 -> (create(
                p2 as ContinuationFrame,
                p1 as TaskScope?,
            ) as SuspendLambdaState)
                .startFlow(unit)
            5 -> (create(
                p2 as ContinuationFrame,
                p1 as ShareCommand?,
            ) as SuspendLambdaState)
                .startFlow(unit)
            6 -> (create(
                p2 as ContinuationFrame,
                p1 as TaskScope?,
            ) as SuspendLambdaState)
                .startFlow(unit)
            7 -> (create(
                p2 as ContinuationFrame,
                p1 as TaskScope?,
            ) as SuspendLambdaState)
                .startFlow(unit)
            8 -> (create(
                p2 as ContinuationFrame,
                p1 as NestedScrollHandle?,
            ) as SuspendLambdaState)
                .startFlow(unit)
            else -> (create(
                p2 as ContinuationFrame,
                p1 as TaskScope?,
            ) as SuspendLambdaState)
                .startFlow(unit)
        }
    }

    /**
     * Each branch follows one pattern: on the first call it checks result for a failure, runs
     * until a call that may suspend, and returns the marker if that call suspended; on resume
     * started is true, result carries that call's value or failure, and the branch continues after
     * the call.
     */
    override fun startFlow(result: Any?): Any? {
        // Read once up front; body 6 and the last body look up the frame clock from it.
        val env = context
        // Default result of a body; some branches replace it with the suspension marker before
        // returning.
        var outcome: Any? = UnitResult.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (switchIndex.toInt()) {
            0 -> {
                val scope = firstArg as TransitionScope?
                if (started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Wraps the scope and the three captured values into one block, run through
                    // CoroutineUtils.runScoped with this instance as continuation.
                    val block = TransitionLambda(
                        scope,
                        secondArg as TransitionSpec?,
                        thirdArg as TransitionTarget?,
                        fourthArg as TransitionListener?,
                        null,
                        0,
                    )
                    // The block already holds the scope, so the field is cleared before a possible
                    // suspension.
                    firstArg = null
                    started = true
                    if (CoroutineUtils.runScoped(block, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both on resume and when runScoped returned without suspending; in both
                // cases the branch ends in Checks.nothingValue and returns null.
                Checks.nothingValue()
                return null
            }
            1 -> {
                val captured: Any?
                if (started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                    // On resume the area captureArea produced arrives as result and takes the
                    // place of its direct return below.
                    captured = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val handler = firstArg as CaptureHandler
                    val session = secondArg as ScrollCaptureSession?
                    val rect = thirdArg as Rect
                    // Keeps the same edges; e.g. Rect(0, 10, 200, 410) becomes IntBounds(0, 10,
                    // 200, 410).
                    val area = IntBounds(rect.left, rect.top, rect.right, rect.bottom)
                    started = true
                    // captureArea gets this instance as continuation, so its direct return is
                    // either the marker or the captured area.
                    captured = handler.captureArea(session, area, this)
                    if (captured === suspended) {
                        return suspended
                    }
                }
                // Both paths meet here with an IntBounds or null, turned back into an android Rect
                // for the consumer held in fourthArg.
                val area = captured as IntBounds?
                @Suppress("UNCHECKED_CAST")
                (fourthArg as Consumer<Any?>).accept(Rects.toAndroidRect(area))
                return outcome
            }
            2 -> {
                // holder carries the current gesture event from one round to the next; sink gets
                // each delta.
                val holder = thirdArg as Holder
                val sink = firstArg as EventSink
                if (started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the holder parked in secondArg receives the event that
                    // channel.receive produced.
                    val target = secondArg as Holder
                    ResultUtils.throwOnFailure(result)
                    target.value = result as GestureEvent?
                } else {
                    ResultUtils.throwOnFailure(result)
                }
                // Each round forwards a GestureDelta to sink, then stores the next event from the
                // owner's channel in holder; a GestureEnd or GestureCancel stops the loop and the
                // branch returns the unit result.
                while (true) {
                    val event = holder.value
                    if (event is GestureEnd || event is GestureCancel) {
                        break
                    }
                    val delta = if (event is GestureDelta) event else null
                    if (delta != null) {
                        sink.offer(delta)
                    }
                    val channel = (fourthArg as ChannelOwner).channel
                    val next: GestureEvent?
                    if (channel != null) {
                        // sink and holder are parked in the argument fields so the resumed frame
                        // can reload them, since receive's value comes back through result.
                        firstArg = sink
                        secondArg = holder
                        started = true
                        val received = channel.receive(this)
                        if (received === suspended) {
                            // The marker becomes the branch result so the caller sees the
                            // suspension.
                            outcome = suspended
                            break
                        }
                        next = received as GestureEvent?
                    } else {
                        next = null
                    }
                    holder.value = next
                }
                return outcome
            }
            3 -> {
                val scope = firstArg as GestureScope?
                if (started) {
                    // On resume the inner call's value is dropped; only a failure is rethrown and
                    // the branch ends with the unit result.
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // secondArg holds another instance of this class, invoked with a CollectLambda
                    // whose first and second fields carry the scope and axis.
                    val inner = secondArg as SuspendLambdaState
                    val axis = fourthArg as Axis?
                    val lambda = CollectLambda(9)
                    lambda.first = scope
                    lambda.second = axis
                    // Keeps the two field writes above from being reordered after later stores, so
                    // they are in place before the lambda is handed on.
                    VarHandle.storeStoreFence()
                    firstArg = null
                    started = true
                    if (inner.invoke(lambda, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            4 -> {
                val scope = firstArg as TaskScope?
                if (started) {
                    // Resume only rethrows a failure; the value onDragStopped produced is not
                    // used.
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Passes the scope and the release speed along the drag axis to the handler's
                    // onDragStopped.
                    val onStopped = (secondArg as DragHandler).onDragStopped
                    // Scaling by 1.0f leaves the velocity as it is; a Vertical axis takes its y
                    // part and any other axis, null included, its x part.
                    val velocity = VelocityMath.times((thirdArg as GestureEnd).velocity, 1.0f)
                    val axis = fourthArg as Axis?
                    val defaultConfig = ScrollConfigs.DEFAULT
                    val speed = if (axis == Axis.Vertical) VelocityMath.yOf(velocity) else VelocityMath.xOf(velocity)
                    firstArg = null
                    started = true
                    if (onStopped.invoke(scope, speed, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            5 -> {
                val flow = thirdArg as StateHolderFlow
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                        return outcome
                    }
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Ordinal 0 collects the source into flow, 1 does nothing, 2 pushes the
                    // captured value into flow, and any other ordinal goes to
                    // Checks.noWhenBranchMatched.
                    val ordinal = (firstArg as ShareCommand).ordinal
                    if (ordinal == 0) {
                        val source = secondArg as SourceFlow
                        started = true
                        if (source.collect(flow, this) === suspended) {
                            outcome = suspended
                        }
                        return outcome
                    }
                    if (ordinal == 1) {
                        return outcome
                    }
                    if (ordinal == 2) {
                        val value = fourthArg as Float?
                        if (value === Sentinels.NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        flow.update(null, value)
                        return outcome
                    }
                    Checks.noWhenBranchMatched()
                }
                // Reached only after one of the Checks calls above returns.
                return null
            }
            6 -> {
                // Loads the settings, preferences and scene store that the frame loop below reads
                // in every round.
                val controller = secondArg as ThemeSettings
                val deviceState = controller.sceneConfig
                val prefs: SharedPreferences = controller.prefs
                val animator = controller.sceneStore
                val view: View
                if (started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    view = firstArg as CircularPreviewView
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The animation starts only when a preview view exists and the active state
                    // reads true; otherwise the branch ends at once.
                    val current = (thirdArg as ValueProvider).getValue() as CircularPreviewView?
                    if (current == null || !(controller.activeState.getValue() as Boolean)) {
                        return outcome
                    }
                    view = current
                    // Seeds the charge progress from the animated float, passed through
                    // Curves.ease once.
                    animator.chargeProgress = Curves.ease(((fourthArg as AnimatedFloat).getValue() as Number).toFloat())
                }
                // One round per frame: recompute whether the shade is stacked, drive the motion
                // state machine, update the tracker, redraw, and wait for the next frame until
                // neither the state machine nor the tracker is still moving.
                while (true) {
                    // Missing preference keys fall back to stacked true, merged false and mode 0.
                    val stacked = RuntimeUtils.isShadeStacked(
                        prefs.getBoolean("stacked_shade", true),
                        prefs.getBoolean("keep_merged_shade", false),
                        prefs.getInt("mode", 0),
                        deviceState,
                    )
                    val deviceType = controller.sizeProvider.loadLayout()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val spring = animator.motion
                    val progress = animator.chargeProgress
                    // Stamps the spring with this frame's time and marks it as driven from here
                    // before the state machine is updated.
                    spring.lastFrameTime = uptimeMillis
                    spring.scripted = true
                    val motion = spring.stateMachine
                    // An unstacked shade resets the motion; a stacked one feeds it the progress
                    // eased once and twice, with the fifth flag true only when the twice-eased
                    // value is at most 0.002.
                    if (!stacked) {
                        motion.reset()
                    } else {
                        val eased = Curves.ease(progress)
                        val easedTwice = Curves.ease(eased)
                        motion.update(eased, easedTwice, true, true, easedTwice <= 0.002f, true, uptimeMillis)
                    }
                    // DUO's Wi-Fi glyph needs the DUO style on a device with two SIMs
                    // (isDualSimReady) and a connected Wi-Fi; without it the network label shows.
                    val dualScreen = deviceType == Style.DUO && deviceState.hasSim && deviceState.dualSim && deviceState.isWifiReady()
                    val tracker = animator.tracker
                    // The first round creates the tracker and takes its value directly; later
                    // rounds switch tracking on when update returns true and keep sampling
                    // duoProgress while it stays on.
                    if (tracker == null) {
                        val created = MotionTracker()
                        animator.tracker = created
                        created.update(uptimeMillis, dualScreen)
                        animator.duoProgress = created.value
                    } else {
                        if (tracker.update(uptimeMillis, dualScreen)) {
                            animator.tracking = true
                        }
                        if (animator.tracking) {
                            animator.duoProgress = tracker.valueAt(uptimeMillis)
                            // Tracking ends 260 ms after the tracker's start time: startTime 1000
                            // and uptime 1260 give 260, which turns it off, while uptime 1259
                            // keeps it on.
                            animator.tracking = !(uptimeMillis - tracker.startTime >= 260L)
                        }
                    }
                    view.invalidate()
                    if (!animator.motion.stateMachine.isRunning() && !animator.tracking) {
                        break
                    }
                    // view is parked in firstArg so the resumed frame can reload it for the next
                    // round.
                    val tick = FrameTick(0)
                    firstArg = view
                    started = true
                    if (RuntimeUtils.frameClockOf(env).awaitFrame(tick, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
            7 -> {
                val session = secondArg as InputSession?
                val scope = firstArg as TaskScope?
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Wraps the session in an InputTracker and runs a GestureLoopLambda built from
                    // the scope, tracker, captured config and sink inside InputUtils.runSession.
                    val tracker = InputTracker(session)
                    val loop = GestureLoopLambda(scope, tracker, thirdArg as ScrollConfig?, fourthArg as EventSink?, null)
                    firstArg = null
                    started = true
                    if (InputUtils.runSession(session, loop, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            8 -> {
                // holder carries the latest DragChange, whose delta packs x in the upper 32 bits
                // and y in the lower 32 bits as float bits.
                val holder = fourthArg as Holder
                val logic = thirdArg as DragLogic
                val scrollHandle = firstArg as NestedScrollHandle
                var target: Holder
                var received: Any?
                if (started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = secondArg as Holder
                    ResultUtils.throwOnFailure(result)
                    received = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Applies the first change as a scroll before waiting: reverseIfNeeded runs on
                    // the delta going in and on the value scrollBy returns, and that last result
                    // is not kept.
                    val delta = (holder.value as DragChange).delta
                    val reversed = logic.scrollLogic.reverseIfNeeded(delta)
                    val scrollLogic = logic.scrollLogic
                    scrollLogic.reverseIfNeeded(scrollHandle.scrollBy(1, scrollLogic.toDelta(reversed)))
                    // An ended change stops the body without waiting for another.
                    if ((holder.value as DragChange).ended) {
                        return outcome
                    }
                    val channel = logic.channel
                    firstArg = scrollHandle
                    secondArg = holder
                    started = true
                    // Waits for the next change from the logic's channel through a ChannelLambda;
                    // its value is stored in holder at the top of the loop.
                    received = CoroutineUtils.runScoped(ChannelLambda(channel, null, 9), this)
                    if (received === suspended) {
                        return suspended
                    }
                    target = holder
                }
                // Each round stores the received change, records its time and x and y deltas in
                // the velocity trackers, folds in any change already queued in the channel,
                // scrolls by the merged delta, and stops once the change is ended.
                while (true) {
                    target.value = received
                    val change = holder.value as DragChange
                    val velocity = logic.velocity
                    val scrollLogic = logic.scrollLogic
                    val time = change.uptime
                    val delta = change.delta
                    (velocity.xTracker as AxisTracker).addDataPoint(time, java.lang.Float.intBitsToFloat((delta shr 32).toInt()))
                    (velocity.yTracker as AxisTracker).addDataPoint(time, java.lang.Float.intBitsToFloat((delta and 0xffffffffL).toInt()))
                    val pending = DragLogic.drainPending(logic.channel)
                    if (pending != null) {
                        val pendingVelocity = logic.velocity
                        val pendingTime = pending.uptime
                        val pendingDelta = pending.delta
                        (pendingVelocity.xTracker as AxisTracker).addDataPoint(pendingTime, java.lang.Float.intBitsToFloat((pendingDelta shr 32).toInt()))
                        (pendingVelocity.yTracker as AxisTracker).addDataPoint(pendingTime, java.lang.Float.intBitsToFloat((pendingDelta and 0xffffffffL).toInt()))
                        // The queued change is recorded for velocity too, then merged, so the two
                        // changes lead to a single scroll call.
                        holder.value = (holder.value as DragChange).merge(pending)
                    }
                    scrollLogic.reverseIfNeeded(
                        scrollHandle.scrollBy(1, scrollLogic.toDelta(scrollLogic.reverseIfNeeded((holder.value as DragChange).delta))),
                    )
                    if ((holder.value as DragChange).ended) {
                        return outcome
                    }
                    val channel = logic.channel
                    firstArg = scrollHandle
                    secondArg = holder
                    started = true
                    received = CoroutineUtils.runScoped(ChannelLambda(channel, null, 9), this)
                    if (received === suspended) {
                        break
                    }
                    target = holder
                }
                // Only reached when the wait suspended, so the marker is the result.
                outcome = suspended
                return outcome
            }
            else -> {
                // The entry is removed from the registry's observers when the body completes or
                // fails, on the first call or a resume; while suspended it stays registered.
                val entry = fourthArg as RegistryEntry?
                val registry = thirdArg as ObserverRegistry
                val loop = secondArg as RenderLoop
                if (started) {
                    if (!started) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        registry.observers().remove(entry)
                        throw e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // If the holder has a session, its handle is resolved from the loop state
                    // before the loop starts.
                    val session = (firstArg as Holder).value as SessionInfo?
                    if (session != null) {
                        session.handle = CoroutineUtils.resolveHandle(loop.state)
                    }
                    try {
                        started = true
                        val frameLambda = FrameLambda(loop, null)
                        val clock = RuntimeUtils.frameClockOf(env)
                        // Runs a LoopLambda built from the loop, a FrameLambda and the frame clock
                        // on the loop's dispatcher through Dispatch.runIn.
                        val done = Dispatch.runIn(loop.dispatcher, LoopLambda(loop, frameLambda, clock, null), this)
                        // On suspension the registry entry stays until the coroutine resumes
                        if (done === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        registry.observers().remove(entry)
                        throw e
                    }
                }
                registry.observers().remove(entry)
                return outcome
            }
        }
    }

    /**
     * Builds the fresh instance invoke runs, keeping the captured fields and passing completion
     * on; value is the invoke argument.
     */
    override fun create(completion: ContinuationFrame, value: Any?): ContinuationFrame {
        return when (switchIndex.toInt()) {
            0 -> {
                // Bodies that take a scope pass their captured fields through the shorter
                // constructors and put value in firstArg, where startFlow reads it.
                val lambda = SuspendLambdaState(
                    secondArg as TransitionSpec?,
                    thirdArg as TransitionTarget?,
                    fourthArg as TransitionListener?,
                    completion,
                    0,
                )
                lambda.firstArg = value
                lambda
            }
            // Body 1 copies all four captured fields and drops value.
            1 -> SuspendLambdaState(
                firstArg as CaptureHandler?,
                secondArg as ScrollCaptureSession?,
                thirdArg as Rect?,
                fourthArg as Consumer<*>?,
                completion,
                1,
            )
            2 -> {
                val lambda = SuspendLambdaState(
                    thirdArg as Holder?,
                    fourthArg as ChannelOwner?,
                    completion,
                    2,
                )
                lambda.firstArg = value
                lambda
            }
            3 -> {
                val lambda = SuspendLambdaState(
                    secondArg as SuspendLambdaState?,
                    thirdArg as DragHandler?,
                    fourthArg as Axis?,
                    completion,
                    3,
                )
                lambda.firstArg = value
                lambda
            }
            4 -> {
                val lambda = SuspendLambdaState(
                    secondArg as DragHandler?,
                    thirdArg as GestureEnd?,
                    fourthArg as Axis?,
                    completion,
                    4,
                )
                lambda.firstArg = value
                lambda
            }
            5 -> {
                val lambda = SuspendLambdaState(
                    secondArg as SourceFlow?,
                    thirdArg as StateHolderFlow?,
                    fourthArg as Float?,
                    completion,
                    5,
                )
                lambda.firstArg = value
                lambda
            }
            // Body 6 also drops value; firstArg stays null until the frame loop parks its view
            // there.
            6 -> SuspendLambdaState(
                secondArg as ThemeSettings?,
                thirdArg as ValueProvider?,
                fourthArg as AnimatedFloat?,
                completion,
                6,
            )
            7 -> {
                val lambda = SuspendLambdaState(
                    secondArg as InputSession?,
                    thirdArg as ScrollConfig?,
                    fourthArg as EventSink?,
                    completion,
                    7,
                )
                lambda.firstArg = value
                lambda
            }
            // Body 8 copies only thirdArg and fourthArg, so secondArg starts null until the body
            // parks its holder there.
            8 -> {
                val lambda = SuspendLambdaState(
                    thirdArg as DragLogic?,
                    fourthArg as Holder?,
                    completion,
                    8,
                )
                lambda.firstArg = value
                lambda
            }
            else -> SuspendLambdaState(
                firstArg as Holder?,
                secondArg as RenderLoop?,
                thirdArg as ObserverRegistry?,
                fourthArg as RegistryEntry?,
                completion,
                9,
            )
        }
    }
}
