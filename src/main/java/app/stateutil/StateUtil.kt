package app.stateutil

import androidx.compose.runtime.FloatState

/** FloatState's value as the decompiled drawers read it (its JVM getter getFloatValue). */
fun getFloatValue(state: FloatState): Float = state.floatValue
