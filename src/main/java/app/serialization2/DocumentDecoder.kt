package app.serialization2

import app.document.Document
import kotlinx.serialization.encoding.Decoder

/** The decoder DocumentSerializer hands its delegate: it reads through decoder, bound to document. */
class DocumentDecoder(val decoder: Decoder, val document: Document) : Decoder by decoder
