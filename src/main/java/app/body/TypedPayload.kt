/*
 * Pairs a possibly null body with the content type to send and an optional converter.
 */
package app.body

import content.ContentConverter
import conversion.Payload
import io.ktor.http.ContentType

class TypedPayload(val body: Payload?, val contentTypeToSend: ContentType, val converter: ContentConverter?)
