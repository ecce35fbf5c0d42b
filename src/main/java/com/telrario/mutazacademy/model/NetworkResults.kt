/*
 * Result type for network calls: Success carries the data, Error carries the exception.
 */
package com.telrario.mutazacademy.model

sealed class NetworkResults<out R> {
    data class Success<out T>(val data: T) : NetworkResults<T>()
    /**
     * With Nothing as its type argument and R declared out, one Error type fits any
     * NetworkResults<T>.
     */
    data class Error(val exception: Exception) : NetworkResults<Nothing>()
}
