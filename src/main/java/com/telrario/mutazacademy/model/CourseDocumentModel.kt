/*
 * Gson target pairing a Msg status block with a flat list of titled media links.
 */
package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

data class CourseDocumentModel(
    @SerializedName("msg") val msg: Msg,
    @SerializedName("data") val data: List<MediaData>
)
