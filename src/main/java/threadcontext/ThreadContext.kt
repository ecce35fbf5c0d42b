/*
 * Saves and restores per-thread state for a coroutine context's thread context elements; whatever
 * updateThreadContext returns must be handed back unchanged to restoreThreadContext with the same
 * context.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Marker returned when the context has nothing to restore.
 */
internal val noThreadElements: Any = Symbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when (oldState) {
        noThreadElements -> return
        is ThreadState -> {
            // Elements are restored in the reverse order of their update
            for (i in oldState.elements.indices.reversed())
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
        else -> {
            // A value that is neither the marker nor a ThreadState came from a single element, so
            // that element is found again and given its saved value.
            val element = context.fold(null, FindThreadElement) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? = when {
    // With no count yet, the count is computed first and the call repeats with it.
    oldState == null -> updateThreadContext(context, initialThreadState(context))
    // A count of zero means the context holds no thread context elements
    oldState === 0 -> noThreadElements
    oldState is Int -> context.fold(ThreadState(context, oldState), UpdateThreadState)
    else -> {
        val element = oldState as ThreadContextElement<Any?>
        element.updateThreadContext(context)
    }
}

internal fun initialThreadState(context: CoroutineContext): Any =
    context.fold(0, CountAll)!!
