package fm.feed.android.playersdk.player

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Throws at construction if looper is null.
 */
internal class UpdateHandler(looper: Looper?, private val player: ExoMixingAudioPlayer) :
    Handler(looper!!) {
    override fun handleMessage(msg: Message) {
        // Message 1 polls the player every 500ms; message 2 stops polling.
        when (msg.what) {
            1 -> {
                player.processUpdate()

                // resend delayed message to update again in 500ms
                this.removeMessages(1)
                this.sendEmptyMessageDelayed(1, 500)
            }

            2 -> {
                this.removeMessages(1)
                // Don't resend the delayed message
            }

            else -> {}
        }
    }
}
