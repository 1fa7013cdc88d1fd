/*
 * Holds one session result (id, hit count and success flag). When upload is called from a
 * coroutine, it sends them as a FenroTraMobileSessionUploadedRR through the owner's remote client.
 */
package app.console3

import com.cynenix.remote.common.message.fenrotra.FenroTraMobileSessionUploadedRR

class FenroTraSessionUploader(
    val owner: SetupUpdateContinuation,
    val sessionId: Int,
    val hits: Int,
    val isSuccessful: Boolean
) {

    suspend fun upload() {
        val uploadRequest = FenroTraMobileSessionUploadedRR(
            sessionId,
            hits,
            isSuccessful
        )
        owner.remoteClient.sendMessage(uploadRequest)
    }
}
