package viewmodel

import kotlinx.coroutines.CoroutineScope

/** A view model's coroutine scope (viewModelScope) under the name the decompiled Java code types it as (androidx.lifecycle.r0_2.g). */
interface ScopeHolder : CoroutineScope
