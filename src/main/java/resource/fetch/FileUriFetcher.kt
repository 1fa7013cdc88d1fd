/*
 * Serves ConsoleConnectionRepository values whose protocol is "file". It turns the URL into a
 * java.io.File and hands reading off to FileFetcher.
 */
package resource.fetch

import app.tracking.flow.SourceType
import config.ResourceConfig
import java.io.File
import java.net.URI
import kotlinx.coroutines.flow.Flow
import net.ConsoleConnectionRepository

class FileUriFetcher : Fetcher {
    override val dataSource: SourceType = SourceType.Memory
    override val kotlinClass = ConsoleConnectionRepository::class

    override fun canHandle(data: Any): Boolean {
        // Any other data type throws ClassCastException instead of returning false.
        return (data as ConsoleConnectionRepository).protocol.name == "file"
    }

    override fun fetch(data: Any, resourceConfig: ResourceConfig): Flow<ByteArray> {
        val fileUri = data as ConsoleConnectionRepository
        val uri = URI(fileUri.urlString)
        // File(URI) throws IllegalArgumentException unless the URI is an absolute, hierarchical
        // file URI.
        val file = File(uri)

        return FileFetcher.fetch(file, resourceConfig)
    }
}
