package viewmodel

import androidx.activity.m_2
import com.telrario.mutazacademy.viewmodel.CourseViewModel
import d9.c0_2
import repository.getCourseMedia

suspend fun CourseViewModel.retrieveCourses(categoryId: String) {
    resourcesResult.setValue(
        m_2.E(
            c0_2.b,
            {
                // Failures come back as NetworkResults.Error rather than as thrown exceptions.
                getCourseMedia(categoryId)
            }
        )
    )
}

class RetrieveCoursesContinuation(val viewModel: CourseViewModel, val categoryId: String, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.retrieveCourses(categoryId)
}
