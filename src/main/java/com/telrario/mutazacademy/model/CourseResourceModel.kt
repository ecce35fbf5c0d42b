/*
 * Gson target holding a Msg status, media grouped by unit, and the JSON "token" field under the
 * renamed property vimeoAuthToken.
 */
package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

data class CourseResourceModel(
    @SerializedName("msg") val msg: Msg,
    @SerializedName("data") val data: List<FileData>,
    @SerializedName("token") val vimeoAuthToken: String
)
