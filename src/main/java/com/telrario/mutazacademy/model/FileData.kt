/*
 * Groups the MediaData entries of one unit under its name, as the items of
 * CourseResourceModel.data.
 */
package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

data class FileData(
    @SerializedName("unitName") val unitName: String,
    @SerializedName("videos") val videos: List<MediaData>
)
