/*
 * Every Element writes to one shared log, which records the order in which updateThreadContext and
 * restoreThreadContext visit the elements of a context. run passes the state returned by the
 * update straight to the restore.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each thread context element is updated, then restored in reverse order, with 0, 1 and 3 elements. */
class ThreadContextTest {
    private val log = mutableListOf<String>()

    private inner class Element(val name: String) : ThreadContextElement<String> {
        // Each Element gets its own anonymous key, so a, b and c stay distinct in the combined
        // context; with one shared key, plus would keep only the last element.
        override val key = object : CoroutineContext.Key<Element> {}

        override fun updateThreadContext(context: CoroutineContext): String {
            log.add("update $name")
            // This string is what the restore receives as oldState, as the expected log lines
            // show.
            return "old $name"
        }

        override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
            log.add("restore $name to $oldState")
        }
    }

    private fun run(context: CoroutineContext) {
        val state = updateThreadContext(context, null)
        restoreThreadContext(context, state)
    }

    @Test
    fun updatesThenRestoresInReverseOrder() {
        run(EmptyCoroutineContext)
        assertEquals(emptyList<String>(), log)

        run(Element("a"))
        assertEquals(listOf("update a", "restore a to old a"), log)

        // The log is shared by every run, so the one-element entries are cleared before the
        // three-element check.
        log.clear()
        run(Element("a") + Element("b") + Element("c"))
        assertEquals(
            listOf("update a", "update b", "update c", "restore c to old c", "restore b to old b", "restore a to old a"),
            log
        )
    }
}
