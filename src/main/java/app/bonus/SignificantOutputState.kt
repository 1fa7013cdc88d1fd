package app.bonus

import ax.l_2
import s00.q
import s00.x0

/**
 * Holds l_2(-1, "") as its initial value until replaced.
 */
data class SignificantOutputState(
    val value: x0<l_2> = q.c(l_2(-1, ""))
)
