/*
 * Matches a slice of input in one of two ways, fixed by the constructor used. One compares it with
 * a fixed string and reports a mismatch. The other parses it as decimal digits into an Int and
 * hands that with its length to the stored setter.
 */
package app.parser

import failures.DigitCountFailure
import format.FieldSetter
import messages.MismatchMessage
import numbers.RangeArgs

class PredefinedStringMatcher : EdgeAdapter {
    val kind: Int
    val payload: Any

    constructor(expected: String) : super("the predefined string $expected", expected.length) {
        this.kind = 0
        this.payload = expected
    }

    constructor(setter: FieldSetter, name: String) : super(name, null) {
        this.kind = 1
        this.payload = setter
    }

    override fun consume(storage: Any?, input: CharSequence, start: Int, end: Int): ParseError? = when (kind) {
        0 -> if (input.subSequence(start, end).toString() == payload as String) null
             else MismatchMessage(payload as String, 5)
        else -> {
            val size = end - start
            when {
                size < 1 -> DigitCountFailure(1, 1)
                // Capping at nine digits keeps the value below Int.MAX_VALUE, so the loop cannot
                // overflow.
                size > 9 -> DigitCountFailure(9, 2)
                else -> {
                    var value = 0
                    for (i in start until end) {
                        // Each char's offset from '0' is its digit; slice "042" yields 0, 4, then
                        // 42.
                        value = value * 10 + (input[i] - '0')
                    }
                    (payload as Setter).trySet(storage, RangeArgs(value, size))?.let(::DrillInfoCompanion)
                }
            }
        }
    }
}
