/*
 * Wraps an operation's outcome as success, error with a message, or loading, each optionally
 * carrying data.
 */
package com.app.module.domain.utils

sealed class Resource<T>(val data: T? = null, val message : String? = null) {
    class Success<T>(data : T?): Resource<T>(data)
    class Error<T>(message : String, data: T? = null): Resource<T>(data, message)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
