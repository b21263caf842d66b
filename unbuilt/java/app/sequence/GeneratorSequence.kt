/*
 * Builds a lazy sequence where seed supplies the first element and nextFunction derives each later
 * one from the previous; the first null ends it.
 */
package app.sequence

class GeneratorSequence<T: Any> (val seed: () -> T?, val nextFunction: (T) -> T?)
    : Sequence<T> {

    override fun iterator(): Iterator<T> = object: Iterator<T> {
        var nextValue: T? = null
        // -2: not started, -1: value consumed, 0: finished, 1: value ready
        var nextState: Int = -2


        private fun calcNext() {
            // Example: seed {1} with nextFunction {if (it < 3) it + 1 else null} yields 1, 2, 3.
            // The !! holds because state -1 only follows a non-null value.
            nextValue = if (nextState == -2) seed() else nextFunction(nextValue!!)
            nextState = if (nextValue == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextValue as T
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
