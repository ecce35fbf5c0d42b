package viewmodel

import com.telrario.mutazacademy.viewmodel.CourseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.getVimeoVideo

/**
 * Requests a Vimeo video on the IO dispatcher and stores the Success or Error result in
 * videoResult after returning to the caller's context; the class forwards its token, view model
 * and video id.
 */
suspend fun CourseViewModel.retrieveVideoOption(token: String, videoId: String) {
    // Prefixes the token with the Bearer scheme to form the authorization value.
    val authorization = "Bearer $token"
    videoResult.setValue(
        withContext(
            Dispatchers.IO,
            {
                getVimeoVideo(videoId, authorization)
            }
        )
    )
}

class RetrieveVideoOptionContinuation(val token: String, val viewModel: CourseViewModel, val videoId: String, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.retrieveVideoOption(token, videoId)
}
