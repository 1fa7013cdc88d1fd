package app.workout2

/**
 * A screen's state once its data has loaded: the data itself.
 */
data class AsyncUiStateData<T>(val data: T) : UiState()
