/*
 * Requests a course's document on the IO dispatcher, then stores the Success or Error result in
 * fileResult after returning to the caller's context; the class just forwards its view model and
 * course id to that function.
 */
package viewmodel

import com.telrario.mutazacademy.viewmodel.CourseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.getCourseDocument

suspend fun CourseViewModel.retrieveDocuments(courseId: String) {
    fileResult.setValue(
        withContext(
            Dispatchers.IO,
            {
                getCourseDocument(courseId)
            }
        )
    )
}

class RetrieveDocumentsContinuation(val viewModel: CourseViewModel, val courseId: String, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.retrieveDocuments(courseId)
}
