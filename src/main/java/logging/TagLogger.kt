package logging

/** The drill code's tagged logger: the app's tracing logger. */
typealias TagLogger = tracing.TraceLogger
