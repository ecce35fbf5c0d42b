/*
 * Declares three suspending HTTP calls, each to a full URL, and one shared Retrofit service that
 * reads the JSON into the models with Gson. Media is fetched with a POST that has a body,
 * documents with a GET, and the video's files with a GET carrying an Authorization header.
 */
package network

import com.telrario.mutazacademy.model.CourseDocumentModel
import com.telrario.mutazacademy.model.CourseResourceModel
import com.telrario.mutazacademy.model.VimeoVideoModel
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @POST
    suspend fun getCourseMedia(@Url url: String, @Body body: RequestBody): CourseResourceModel

    @GET
    suspend fun getCourseDocument(@Url url: String): CourseDocumentModel

    @GET
    suspend fun getVimeoVideo(@Url url: String, @Header("Authorization") authorization: String): VimeoVideoModel
}

/**
 * Every call takes the full URL it is given, so the base URL is never used.
 */
object ApiClient {
    /**
     * The service is built once, on the first service() call, and then reused.
     */
    private val service: ApiService by lazy {
        Retrofit.Builder().baseUrl("http://localhost/")
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }

    fun service(): ApiService = service
}
