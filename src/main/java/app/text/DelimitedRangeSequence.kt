package app.text

/**
 * Sequence implementation that produces ranges between delimiters using the supplied match function.
 *
 * @property input The character sequence being searched.
 * @property startIndex Index where the search begins.
 * @property limit Maximum number of tokens to produce; values <= 0 disable the limit.
 * @property getNextMatch Function returning the index and length of the next match, or null when no match is found.
 */
class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: CharSequence.(Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    /**
     * Returns a fresh iterator that emits delimited ranges lazily.
     */
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // -1 means the next range is not computed yet, 0 means the sequence is exhausted, and 1
        // means nextItem holds a ready range.
        var nextState: Int = -1
        var nextItem: IntRange? = null
        var counter: Int = 0
        // A negative startIndex starts at 0, and one past the end is clamped to input.length.
        var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        var nextStartIndex: Int = nextSearchIndex

        /**
         * Advances the iterator and caches the next range, if any.
         */
        fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // The counter advances only when a limit is set. Once limit ranges are reached,
                // the rest of the input becomes the last range, so limit 2 on "a,b,c" gives 0..0
                // and 2..4.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextState = 1
                    nextItem = nextStartIndex..input.lastIndex
                    // -1 makes the next calcNext report exhaustion.
                    nextSearchIndex = -1
                } else {
                    val match = input.getNextMatch(nextSearchIndex)
                    if (match == null) {
                        nextState = 1
                        nextItem = nextStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextState = 1
                        // The delimiter is excluded. For "a,b" with a match (1, 1), this gives
                        // 0..0, and the next range starts at 2.
                        nextItem = nextStartIndex until index
                        nextStartIndex = index + length
                        // skip an empty match to avoid loops
                        nextSearchIndex = nextStartIndex + if (length == 0) 1 else 0
                    }
                }
            }
        }

        /**
         * Indicates whether the iterator can provide another range.
         */
        override fun hasNext(): Boolean {
            // Repeated hasNext calls reuse the cached state and do not skip ranges.
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        /**
         * Returns the next available range.
         */
        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // State 1 always comes with a non-null nextItem.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }
    }
}
