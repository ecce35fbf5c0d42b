/*
 * Fetches course media by id, returning Success with the response or Error with any thrown
 * exception.
 */
package repository

import com.telrario.mutazacademy.model.NetworkResults
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun getCourseMedia(mediaId: String) =
    try {
        // Sends the string "1" as a multipart/form-data body alongside the id.
        val emptyBody = "1".toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val response =
            network.ApiClient.service().getCourseMedia(mediaId, emptyBody)
        NetworkResults.Success(response)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
