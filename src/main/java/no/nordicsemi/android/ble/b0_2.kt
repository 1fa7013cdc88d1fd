/*
 * Runnable that delivers one callback for a device through its c0_2 owner, chosen by callbackType.
 * Exceptions thrown inside the callback work are caught and logged.
 */
package no.nordicsemi.android.ble

import android.bluetooth.BluetoothDevice
import android.util.Log

import java.util.Date

import kotlin.jvm.internal.Ref

internal class b0_2(
    val owner: c0_2,
    val device: BluetoothDevice,
    val callbackType: Int,
) : Runnable {
    override fun run() {
        when (callbackType) {
            // Type 0 calls onSuccess on the owner's f with the device; when f is null nothing
            // happens.
            0 -> {
                val success = owner.f
                if (success != null) {
                    try {
                        success.onSuccess(device)
                    } catch (e: Throwable) {
                        Log.e("c0", "Exception in Success callback", e)
                    }
                }
            }

            else -> {
                // Any other type writes the current epoch milliseconds into the Ref.LongRef held
                // by the owner's e; if that value is another type, the cast fails and is logged.
                val before = owner.e
                if (before != null) {
                    try {
                        // Store the current time in the shared holder.
                        (before.value as Ref.LongRef).element = Date().time
                    } catch (e: Throwable) {
                        Log.e("c0", "Exception in Before callback", e)
                    }
                }
            }
        }
    }
}
