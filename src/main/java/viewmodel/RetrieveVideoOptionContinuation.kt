package viewmodel

import androidx.activity.m_2
import com.telrario.mutazacademy.viewmodel.CourseViewModel
import d9.c0_2
import repository.getVimeoVideo

suspend fun CourseViewModel.retrieveVideoOption(token: String, videoId: String) {
    // Builds the bearer credential, so token "abc" becomes "Bearer abc".
    val authorization = "Bearer $token"
    videoOption.i(
        m_2.E(
            c0_2.b,
            {
                getVimeoVideo(videoId, authorization)
            }
        )
    )
}
