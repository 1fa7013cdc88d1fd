package app.uri

import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer

// Converts a request input to another form; kind selects which conversion applies.
class UriMapper(
    val kind: Int,
) {
    /**
     * Each branch casts obj to a fixed type, so a mismatched input throws ClassCastException.
     */
    fun map(obj: Any, opts: p9.m_2): Any? =
        when (kind) {
            0 -> ByteBuffer.wrap(obj as ByteArray)
            // Returns null when u9.e_2.c accepts the URI or the scheme is neither null nor "file";
            // otherwise a File only for a path starting with '/' with at least one segment.
            1 -> with(obj as Uri) { if (u9.e_2.c(this) || (scheme != null && scheme != "file")) null else path.orEmpty().takeIf { it.startsWith('/') && pathSegments.firstOrNull() != null }?.let { if (scheme != "file") File(toString()) else path?.let(::File) } }
            2 -> (obj as l20.y_2).i

            3 -> {
                val resId = (obj as Number).toInt()
                val context = opts.a

                // A missing resource id yields null instead of a URI, so invalid ids never produce
                // a dangling android.resource link.
                try {
                    context.resources.getResourceEntryName(resId)
                        ?: return null
                } catch (_: Resources.NotFoundException) {
                    return null
                }

                Uri.parse("android.resource://${context.packageName}/$resId")
            }
            4 -> with(obj as Uri) {
                when {
                    // Only android.resource URIs with a non-blank authority and exactly two
                    // segments (type, name) are rewritten; others map to null.
                    scheme != "android.resource" ||
                        authority?.isBlank() != false ||
                        pathSegments.size != 2

                        -> null

                    else -> {
                        val packageName = authority.orEmpty()
                        val context = opts.a.packageManager.getResourcesForApplication(packageName)

                        val id = context.getIdentifier(
                            pathSegments[1],
                            pathSegments[0],
                            packageName,
                        )

                        // getIdentifier returns 0 when no resource matches, so a name that does
                        // not resolve throws instead of building an id-0 URI.
                        check(id != 0) { "Invalid android.resource URI: $this" }

                        Uri.parse("android.resource://$packageName/$id")
                    }
                }
            }

            else -> Uri.parse(obj as String)
        }
}
