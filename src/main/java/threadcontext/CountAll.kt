/*
 * Fold step that counts thread context elements in a coroutine context, starting from 0: with none
 * the result stays 0, with one it is that element itself, and with more it is their count.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object CountAll : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? = when {
        element is ThreadContextElement<*> -> {
            // A stored element counts as one, so a second element turns it into 2.
            val c: Int = (countOrElement as? Int) ?: 1
            when (c) {
                0-> element
                else-> c + 1
            }
        }
        else -> countOrElement
    }
}
