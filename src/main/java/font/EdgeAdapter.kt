package font

/** Written new: the descriptor that app.processing.Processor's implementations supply (descriptor()). */
interface EdgeAdapter
