package datetime

import kotlinx.datetime.toJavaLocalDateTime

/** Written new: kotlinx-datetime's conversion to java.time under the name the profile screen imports. */
fun kotlinx.datetime.LocalDateTime.toLocalDateTime(): java.time.LocalDateTime = toJavaLocalDateTime()
