/*
 * Fetches a course's document through the API client, wrapping the response in Success and any
 * thrown exception in Error.
 */
package repository

import com.telrario.mutazacademy.model.NetworkResults

suspend fun getCourseDocument(courseId: String) =
    try {
        val response =
            network.ApiClient.service().getCourseDocument(courseId)
        NetworkResults.Success(response)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
