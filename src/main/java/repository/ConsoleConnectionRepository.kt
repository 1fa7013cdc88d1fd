package repository

/** Written new: what app.processing.Processor maps each value to (transform(value)). */
interface ConsoleConnectionRepository
