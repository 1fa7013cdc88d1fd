/*
 * Three states a screen switches on; Loading and Error extend AsyncUiState<Nothing>, so they fit
 * every AsyncUiState<T>.
 */
package com.cynenix.base.model

/** A screen's loaded value (written new, as the session details screens name it): loading, the data, or a failure's message. */
sealed class AsyncUiState<out T> {
    object Loading : AsyncUiState<Nothing>()
    data class Data<T>(val data: T) : AsyncUiState<T>()
    data class Error(val message: String) : AsyncUiState<Nothing>()
}
