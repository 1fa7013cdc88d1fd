/*
 * Wraps one PunchType as an ArgumentHolder; createRandom uses it as a Strike's type.
 */
package app.strike

import app.annotation.ArgumentHolder

data class Punch(val punchType: PunchType) : ArgumentHolder(6)
