/*
 * Status block carried by CourseDocumentModel, CourseResourceModel and MsgModel; the JSON key
 * run_status maps to runStatus.
 */
package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

data class Msg(
    @SerializedName("status") val status: Int,
    @SerializedName("message") val message: String,
    @SerializedName("run_status") val runStatus: Int
)
