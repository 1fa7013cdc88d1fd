package app.errors

// Apollo's missingField under a third package name of the generated adapters (see errors.ReaderErrors).
typealias ReaderErrors = errors.ReaderErrors
