/*
 * Fold step that keeps the first thread context element met in a coroutine context and ignores
 * every later one; it yields null when there is none.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindThreadElement :
    Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        return found ?: element as? ThreadContextElement<*>
    }
}
