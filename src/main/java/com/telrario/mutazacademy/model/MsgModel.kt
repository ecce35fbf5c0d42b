/*
 * Gson target for responses that carry only the Msg status block.
 */
package com.telrario.mutazacademy.model

import com.google.gson.annotations.SerializedName

data class MsgModel(@SerializedName("msg") val msg: Msg)
