package viewmodel

import androidx.activity.m_2
import com.telrario.mutazacademy.viewmodel.CourseViewModel
import d9.c0_2
import repository.getVimeoVideo

suspend fun CourseViewModel.retrieveVideoOption(token: String, videoId: String) {
    // Builds the bearer credential, so token "abc" becomes "Bearer abc".
    val authorization = "Bearer $token"
    videoResult.setValue(
        m_2.E(
            c0_2.b,
            {
                getVimeoVideo(videoId, authorization)
            }
        )
    )
}

class RetrieveVideoOptionContinuation(val token: String, val viewModel: CourseViewModel, val videoId: String, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.retrieveVideoOption(token, videoId)
}
