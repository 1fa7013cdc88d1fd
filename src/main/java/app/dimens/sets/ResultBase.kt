package app.dimens.sets

/**
 * The base of the results in this package (DimensionSet, ErrorInfo). Written new: the first commit
 * names it and holds it nowhere, and no file reads a member of it, so it has none.
 */
abstract class ResultBase
