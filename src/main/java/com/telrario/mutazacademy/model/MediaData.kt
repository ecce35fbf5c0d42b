/*
 * One titled link, used directly in CourseDocumentModel and per unit in FileData.
 */
package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

data class MediaData(
    @SerializedName("title") val title: String,
    @SerializedName("url") val url: String
)
