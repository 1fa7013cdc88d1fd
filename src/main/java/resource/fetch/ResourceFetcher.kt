/*
 * One fetcher class covers two sources, and the constructor used decides which. The no-argument
 * form reads existing local files. The Context form opens android.resource URIs through the
 * content resolver.
 */
package resource.fetch

import android.content.Context
import android.net.Uri
import app.tracking.flow.SourceType
import config.ResourceConfig
import java.io.File
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.ConsoleConnectionRepository

// Kind 0 serves existing local files, kind 1 serves android.resource URIs through the given context
class ResourceFetcher private constructor(
    private val kind: Int,
    override val kotlinClass: KClass<*>,
    override val dataSource: SourceType,
    private val context: Context?,
) : Fetcher {

    constructor() : this(0, File::class, SourceType.Disk, null)

    constructor(context: Context) : this(1, ConsoleConnectionRepository::class, SourceType.Memory, context)

    override fun canHandle(data: Any): Boolean = when (kind) {
        0 -> {
            val file = data as File
            // Directories and missing paths are rejected, so fetch only sees regular files.
            file.exists() && file.isFile
        }
        else -> (data as ConsoleConnectionRepository).protocol.name == "android.resource"
    }

    override fun fetch(data: Any, resourceConfig: ResourceConfig): Flow<ByteArray> = when (kind) {
        0 -> {
            val file = data as File
            // The file is read in full when the flow is collected, not when fetch is called.
            flow {
                emit(file.readBytes())
            }
        }
        else -> {
            val url = data as ConsoleConnectionRepository
            flow {
                // context is non-null here because only the Context constructor sets kind 1, and a
                // null stream from the resolver throws NullPointerException.
                val stream = context!!.contentResolver.openInputStream(Uri.parse(url.urlString))!!
                // use closes the stream even if reading fails.
                emit(stream.use { it.readBytes() })
            }
        }
    }

}
