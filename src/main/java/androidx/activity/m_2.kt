package androidx.activity

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * View lookups and coroutine launching for the screens' Java code.
 */
object m_2 {
    @JvmStatic
    fun i(view: View, id: Int): View? = view.findViewById(id)

    @JvmStatic
    fun n(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun r(scope: CoroutineScope, block: suspend () -> Unit): Job = scope.launch { block() }

    @JvmStatic
    suspend fun <T> E(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
