/*
 * Fold step that updates each thread context element in turn, storing the element and the old
 * value it returns in the next ThreadState slot so they can later be restored in reverse order.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object UpdateThreadState : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState{
        if (element is ThreadContextElement<*>) {
            val el = element as ThreadContextElement<Any?>
            val oldState = el.updateThreadContext(state.context)
            state.values[state.index] = oldState
            state.elements[state.index] = el
            state.index++
        }
        return state
    }
}
