/*
 * Requests a category's course media on the IO dispatcher, then stores the Success or Error result
 * in resourcesResult after returning to the caller's context; the class just forwards its view
 * model and category id to that function.
 */
package viewmodel

import com.telrario.mutazacademy.viewmodel.CourseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.getCourseMedia

suspend fun CourseViewModel.retrieveCourses(categoryId: String) {
    resourcesResult.setValue(
        withContext(
            Dispatchers.IO,
            {
                getCourseMedia(categoryId)
            }
        )
    )
}

class RetrieveCoursesContinuation(val viewModel: CourseViewModel, val categoryId: String, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.retrieveCourses(categoryId)
}
