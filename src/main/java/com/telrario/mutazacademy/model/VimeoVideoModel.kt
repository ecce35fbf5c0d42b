package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

/**
 * The video host's answer: one file per rendition, in the order it lists them.
 */
data class VimeoVideoModel(@SerializedName("files") val files: List<VimeoFileModel>)
