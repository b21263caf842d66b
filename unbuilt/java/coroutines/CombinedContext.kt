/*
 * A persistent linked coroutine context: each node holds one element, and everything added before
 * it sits in left, ending in a plain element. get walks from the newest element toward the oldest,
 * while fold visits the oldest first. minusKey rebuilds only the nodes above the removed element
 * and reuses unchanged tails. equals compares element sets regardless of order.
 */
package coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so a key present twice resolves to the later
            // addition.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, the whole left side is returned, dropping just this element.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // When removal leaves nothing on the left, the bare element is returned instead of a
            // node wrapping an empty context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur: CombinedContext = this
        // Starts at 2, counting this node's element plus the non-combined tail; e.g. a chain of
        // three nodes yields 2, then 3, then 4.
        var size = 2
        while (true) {
            val next = cur.left
            cur = (next as? CombinedContext) ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean {
        return get(element.key) == element
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false
        if (other.size() != size()) return false
        var cur = this
        while (true) {
            if (!other.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The tail is cast to Element, so equality expects the chain to end in a single
                // element.
                return other.contains(next as Element)
            }
        }
    }

    override fun hashCode(): Int {
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"
    }
}
