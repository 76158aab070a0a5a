/*
 * Runs a one-step suspend block: when animate is true it animates owner to 0.0f and suspends if
 * animateTo does, otherwise it finishes at once with the unit result. invoke builds a fresh copy
 * through create and runs it, and started tells a first call from a resume.
 */
package unnamed

class BlurFlagSuspendLambda(
    val animate: Boolean,
    val visible: Boolean,
    val owner: FloatAnimatable,
    completion: ContinuationFrame?,
) : CoroutineImpl(2, completion), SuspendBinaryFunction {
    var started = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (
            create(
                p2 as ContinuationFrame,
                p1 as TaskScope?,
            ) as BlurFlagSuspendLambda
            ).startFlow(UnitResult.INSTANCE)
    }

    override fun create(completion: ContinuationFrame, value: Any?): ContinuationFrame {
        return BlurFlagSuspendLambda(
            animate,
            visible,
            owner,
            completion,
        )
    }

    override fun startFlow(result: Any?): Any? {
        val coroutineSuspended = CoroutineMarker.COROUTINE_SUSPENDED

        if (started) {
            if (!started) {
                Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            if (animate) {
                val value = 0.0f
                // Set before the call so that a resume after animateTo suspends takes the first
                // branch and only rethrows a failure instead of starting a second animation.
                started = true
                if (owner.animateTo(this, value) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
        }
        return UnitResult.INSTANCE
    }
}
