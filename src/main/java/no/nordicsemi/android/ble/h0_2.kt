/*
 * Reassembles a characteristic response that is split over several packets. With no decoder, each
 * packet is posted straight to the data callback. Otherwise each packet's payload is collected in
 * outputBuffer and in the decoder's text. Once that text parses as a JSON object or array, the
 * joined bytes are posted and the state is reset. Calls share packetIndex, outputBuffer and the
 * decoder buffer, so packets are joined in arrival order.
 */
package no.nordicsemi.android.ble

import android.bluetooth.BluetoothDevice

import callback.BleCallback
import data.CharacteristicData
import holder.ValueHolder
import merger.JsonMerger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.ByteArrayOutputStream

internal class h0_2 {
    var dataCallback: BleCallback? = null
    var eventHandler: a_2? = null
    var decoder: JsonMerger? = null
    var packetIndex = 0
    var outputBuffer: ValueHolder? = null

    /**
     * Does nothing while dataCallback is null; eventHandler must be set whenever dataCallback is,
     * or the !! throws.
     */
    fun onDataReceived(device: BluetoothDevice, value: ByteArray?) {
        val callback = dataCallback
        val handler = eventHandler
        if (callback != null) {
            // If the JSON Response Decoder has not been specified just send the data.
            if (decoder == null) {
                val data = CharacteristicData(value)
                handler!!.H(z_2(callback, device, data, 1))
                return
            }

            // Post the raw packet together with its index.
            val currentPacketIndex = packetIndex
            // The index is read before the increment below, so the first packet of a response is
            // posted with 0.
            handler!!.H(u_2(this, device, value, currentPacketIndex))

            // Create the output buffer on the first call.
            if (outputBuffer == null) {
                outputBuffer = ValueHolder(4)
            }
            val decoder = decoder!!
            val outputBuffer = outputBuffer!!
            packetIndex++
            val rawData: ByteArray = if (value != null) {
                // The first two bytes of each packet are dropped, and a null packet adds nothing.
                value.copyOfRange(2, value.size)
            } else {
                byteArrayOf()
            }
            if (rawData != null) {
                val offset = 0
                val byteCount = rawData.size
                if (offset >= 0 && offset <= byteCount && offset <= byteCount) {
                    (outputBuffer.value as ByteArrayOutputStream).write(
                        rawData,
                        offset,
                        byteCount - offset
                    )
                }
            }
            decoder.buffer += String(rawData, Charsets.UTF_8)
            // Example: payloads {"a": and then 1} leave {"a": after the first packet, which
            // neither parser accepts, so the call returns; after the second the text is {"a":1},
            // which parses.
            try {
                JSONObject(decoder.buffer.trim())
            } catch (e: JSONException) {
                try {
                    JSONArray(decoder.buffer.trim())
                } catch (e2: JSONException) {
                    // Wait for more packets.
                    return
                }
            }

            // If still here, the complete response has been received.
            decoder.buffer = ""
            val data = CharacteristicData((outputBuffer.value as ByteArrayOutputStream).toByteArray())
            handler.H(z_2(callback, device, data, 2))
            // Reset for the next response.
            this.outputBuffer = null
            packetIndex = 0
        }
    }
}
