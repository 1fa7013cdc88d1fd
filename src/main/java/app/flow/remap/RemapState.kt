package app.flow.remap

/** Written new (named only by app.flow.util.Transforms): the state a transform reads; the first commit reads no member of it. */
interface RemapState
