/*
 * A three-state continuation. The first successful resume runs the stored block with receiver and
 * itself, the second returns the resumed value as the result, and any later resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation bound to a context that starts a suspending block with its receiver on first resume.
class ContextBlock(
    completion: Continuation<*>,
    context: CoroutineContext,
    val block: Function2<*, *, *>,
    val receiver: Any?
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failed start result is rethrown here, before the block ever runs.
                result.getOrThrow()
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
