package app.model

import androidx.lifecycle.ViewModel

/**
 * The view model that the view-model factory lazily built by RemoteSerializerProvider 26 creates.
 */
class ScreenModel : ViewModel()
