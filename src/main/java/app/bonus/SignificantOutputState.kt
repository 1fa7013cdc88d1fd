package app.bonus

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds Pair(-1, "") as its initial value until replaced.
 */
data class SignificantOutputState(
    val value: MutableStateFlow<Pair<Int, String>> = MutableStateFlow(Pair(-1, ""))
)
