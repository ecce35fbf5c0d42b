/*
 * Gson target for a rendition and its link; toString returns only the rendition, so anything that
 * shows the object as text shows that label.
 */
package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

data class VimeoFileModel(
    @SerializedName("rendition") val rendition: String,
    @SerializedName("link") val link: String
) {
    override fun toString(): String {
        return rendition
    }
}
