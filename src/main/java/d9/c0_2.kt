package d9

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object c0_2 {
    /** The dispatcher that network calls run on. */
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
