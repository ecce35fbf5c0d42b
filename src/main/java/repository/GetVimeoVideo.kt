/*
 * Fetches a Vimeo video by id, passing the given authorization value through unchanged, and wraps
 * the response or thrown exception.
 */
package repository

import com.telrario.mutazacademy.model.NetworkResults

suspend fun getVimeoVideo(videoId: String, authorization: String) =
    try {
        val response =
            network.ApiClient.service().getVimeoVideo(videoId, authorization)
        NetworkResults.Success(response)
    } catch (exception: Exception) {
        NetworkResults.Error(exception)
    }
