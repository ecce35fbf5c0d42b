package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object UpdateThreadState : Function2<LogEventStore, CoroutineContext.Element, LogEventStore> {
    override fun invoke(logEventStore: LogEventStore, element: CoroutineContext.Element): LogEventStore{
        if (element is ThreadContextElement<*>) {
            val el = element as ThreadContextElement<Any?>
            val oldState = el.updateThreadContext(logEventStore.context)
            // Each element's previous state is stored at the element's own index, so restore can
            // pair them in reverse order.
            logEventStore.values[logEventStore.index] = oldState
            logEventStore.elements[logEventStore.index] = el
            logEventStore.index++
        }
        return logEventStore
    }
}
