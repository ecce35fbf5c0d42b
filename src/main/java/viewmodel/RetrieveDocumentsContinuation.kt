package viewmodel

import androidx.activity.m_2
import com.telrario.mutazacademy.viewmodel.CourseViewModel
import d9.c0_2
import repository.getCourseDocument

suspend fun CourseViewModel.retrieveDocuments(courseId: String) {
    fileResult.setValue(
        m_2.E(
            c0_2.b,
            {
                // Failures come back as NetworkResults.Error rather than as thrown exceptions.
                getCourseDocument(courseId)
            }
        )
    )
}

class RetrieveDocumentsContinuation(val viewModel: CourseViewModel, val courseId: String, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.retrieveDocuments(courseId)
}
