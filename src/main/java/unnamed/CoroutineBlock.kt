/*
 * Wraps a one-argument block as a two-argument suspend lambda. Each invoke makes a fresh copy
 * through create, using the given completion, and runs that copy's startFlow. The kind byte picks
 * the behaviour. Kind 1 calls the block with false only while the invoked flag is clear, and never
 * suspends. Other kinds pass the copy itself to the block as its continuation, so they may return
 * the suspend marker.
 */
package unnamed

class CoroutineBlock : CoroutineImpl, BinaryFunction 
{

    val target: UnaryFunction
    val kind: Byte

    constructor(block: UnaryFunction, completion: ContinuationFrame?, kind: Byte) : super(2, completion) {
        target = block
        this.kind = kind
    }

    constructor(
        control: Boolean,
        block: UnaryFunction,
        completion: ContinuationFrame?
    ) : super(2, completion) {
        kind = 1
        invoked = control
        target = block
    }

    // The kind-1 constructor body runs after this initializer, so its control value replaces the
    // default. For other kinds the flag records that startFlow has already called the block.
    var invoked: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val scope = p1 as TaskScope?
        val completion = p2 as ContinuationFrame?
        return when (kind) {
            // Kinds 0 and 2 return startFlow's result, which can be the suspend marker; kind 1
            // discards that result and returns Unit.
            0.toByte() -> (create(completion, scope) as CoroutineBlock).startFlow(unit)
            1.toByte() -> {
                (create(completion, scope) as CoroutineBlock).startFlow(unit)
                unit
            }
            else -> (create(completion, scope) as CoroutineBlock).startFlow(unit)
        }
    }

    // The scope passed as value is ignored. The copy keeps target and kind, and kind 1 also keeps
    // the invoked flag. Any kind other than 0 or 1 is rebuilt as kind 2.
    override fun create(completion: ContinuationFrame?, value: Any?): ContinuationFrame {
        return when (kind) {
            0.toByte() -> CoroutineBlock(
                target,
                completion,
                0.toByte()
            )
            1.toByte() ->CoroutineBlock(
                invoked,
                target,
                completion
            )
            else -> CoroutineBlock(
                target,
                completion,
                (2).toByte()
            )
        }
    }

    override fun startFlow(result: Any?): Any? {
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        var ret: Any? = null
        val unit = UnitValue.INSTANCE
        val unwrapped = target

        when (kind) {
            1.toByte() -> run {
                ResultUtils.throwOnFailure(result)
                if (!invoked) {
                    unwrapped.invoke(false)
                }

                ret = unit
            }
            else -> run {
                // The flag doubles as the resume label: false on the first call, true once started.
                val started = invoked
                if (started) {
                    if (!started) {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return ret
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Set before the block is called, so a resume after suspension takes the
                    // started branch instead of calling the block a second time.
                    invoked = true
                    if (unwrapped.invoke(this) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                ret = unit
            }
        }
        return ret
    }
}
