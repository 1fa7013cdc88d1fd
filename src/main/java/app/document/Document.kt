package app.document

/** The document that DocumentSerializer reads its values against. */
interface Document
