/*
 * Uses the same label-driven state machine as ContextBlock but extends RestrictedContinuationImpl,
 * so its constructor takes no context and puts receiver first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Continuation that starts a suspending block with its receiver on first resume.
class ReceiverBlock(
    val receiver: Any?,
    completion: Continuation<*>,
    val block: Function2<*, *, *>
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                label = 2
                // Label 2 is set before unwrapping, so a failed result still leaves the
                // continuation marked finished.
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
