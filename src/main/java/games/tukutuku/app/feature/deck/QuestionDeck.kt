/*
 * Deals entries from a list in shuffled order with no repeats until every entry has been dealt,
 * then reshuffles the full list and continues. The first entry is dealt during construction.
 * peekNext looks ahead without removing anything.
 */
package games.tukutuku.app.feature.deck

class QuestionDeck<T>(private val original: List<T>) {

    private var currentDeck = original.shuffled().toMutableList()

    var currentEntry: T? = null
        private set


    init {

        next()

    }


    private fun reset() { currentDeck = original.shuffled().toMutableList() }

    fun next(): T? {

        // Entries are taken from the end of the shuffled copy. If the original list is empty, both
        // attempts give null.
        currentEntry = currentDeck.removeLastOrNull()

        if (currentEntry == null) {

            reset()
            currentEntry = currentDeck.removeLastOrNull()

        }

        return currentEntry

    }

    fun peekNext(which: Int =1): T? {

        // which=1 is the entry the next call to next() returns; with 3 entries left, which=2 reads
        // index 1. An index out of range reshuffles the whole deck before retrying.
        var nextEntry = currentDeck.getOrNull(currentDeck.size - which)

        if (nextEntry == null) {

            reset()
            nextEntry = currentDeck.getOrNull(currentDeck.size - which)

        }

        return nextEntry

    }


}
