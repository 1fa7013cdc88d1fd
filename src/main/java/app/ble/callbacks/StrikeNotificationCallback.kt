/*
 * Turns BLE characteristic notifications into tracker session updates and events. The type chosen
 * at construction sets how each payload is read: 0 parses strike packets, 1 reads device status
 * flags, 2 reads the impact mode, and any other value reads the battery level. The mode stored by
 * type 2 is shared through session.deviceType. Type 0 appends it to every strike packet, and
 * onConnected reports it as a ModeEvent, so strikes carry the last mode received. Each branch
 * writes its result into the session and reports through session.eventCallback, except type 2,
 * which only stores the mode.
 */
package app.ble.callbacks

import android.bluetooth.BluetoothDevice
import android.support.v4.media.session.strikeTypeOf
import app.bytes.toInt
import app.callbacks.BleCallback
import app.callbacks.BleNotifier
import app.characteristic.CharacteristicData
import app.remote2.RemoteSerializerProvider
import app.status.StatusFlags
import app.status.BatteryEvent
import app.status.DeviceStatusEvent
import app.status.ModeEvent
import app.status.StrikeEvent
import app.strike.ImpactMode
import app.strike.Strike
import app.strike.StrikePacket
import app.strike.UnknownStrikeType
import unnamed.strikeOutput

/**
 * type is fixed at construction and picks the payload format, while session both holds the decoded
 * state and receives every event and log line.
 */
class StrikeNotificationCallback(
    val session: TrackerBleManager,
    val type: Int
) : BleCallback, BleNotifier {
    /**
     * provider is not used here, and the delegated type 3 falls into the else branch, so an object
     * built this way reads battery level.
     */
    constructor(provider: RemoteSerializerProvider, session: TrackerBleManager) : this(
        session,
        3
    )

    /**
     * Null or empty payloads change nothing in any branch. Type 0 returns on null and finds no
     * packets in an empty array, and the other branches stop at firstOrNull.
     */
    override fun onDataReceived(device: BluetoothDevice, data: CharacteristicData) {
        when (type) {
            0 -> {
                val value = data.value ?: return
                // A notification carries one or more 9-byte strike packets
                val packets = ArrayList<ByteArray>()
                // Only indexes 0, 9, 18... start a packet; a trailing partial packet of fewer than
                // 9 bytes is skipped.
                value.forEachIndexed { index, _ ->
                    if (index.mod(9) == 0 && index + 9 <= value.size) {
                        // Only multiples of 9 reach here, so start equals index. For a 20-byte
                        // value, packets begin at 0 and 9, and bytes 18 and 19 are dropped.
                        val start = index / 9 * 9
                        packets.add(value.sliceArray(start..start + 8))
                    }
                }
                for (packet in packets) {
                    // The current mode byte is appended to each packet before parsing
                    val bytes = packet + session.deviceType.code
                    // Layout read here: byte 0, a 2-byte value from bytes 1-2, a 4-byte value from
                    // bytes 3-6, single bytes 7 and 8, then the appended mode as byte 9.
                    val strikePacket = if (bytes.size in 9..10) {
                        StrikePacket(
                            bytes[0],
                            bytes.copyOfRange(1, 3).toInt().toShort(),
                            bytes.copyOfRange(3, 7).toInt(),
                            bytes[7],
                            bytes[8],
                            if (bytes.size >= 10) bytes[9] else 0
                        )
                    } else {
                        null
                    }
                    var strike: Strike? = null
                    if (strikePacket != null) {
                        // The unsigned conversions keep large raw values from turning negative.
                        // Time is whole seconds plus a fraction in 1/256 steps, so seconds 10 and
                        // fraction 128 give 10.5.
                        val seconds = strikePacket.seconds.toUInt().toDouble()
                        val time = strikePacket.fraction.toUByte().toDouble() / 256.0 + seconds
                        // Speed is sent in hundredths, so 1234 becomes 12.34, with a range of 0 to
                        // 655.35. Force stays a raw count from 0 to 255.
                        val speed = strikePacket.speed.toUShort().toDouble() / 100.0
                        val force = strikePacket.force.toUByte().toDouble()
                        val strikeType = strikeTypeOf(strikePacket.typeCode)
                        val position = ImpactMode.fromCode(strikePacket.mode)
                        // A packet whose type code maps to UnknownStrikeType yields no strike and
                        // no event, and the remaining packets of the same notification are still
                        // processed.
                        if (strikeType !is UnknownStrikeType && !(speed < 0.0) && !(force < 0.0)) {
                            strike = Strike(
                                time = time,
                                position = position,
                                speed = speed,
                                force = force,
                                type = strikeType
                            )
                        }
                    }
                    if (strike != null) {
                        // The tracker id is set before logging and dispatch so listeners can tell
                        // which tracker the strike came from.
                        strike.trackerId = session.deviceAddress
                        session.log(
                            "Strike: ${strike.position} - ${strike.type} - ${Strike.formatValue(strike.speed)} - ${Strike.formatValue(strikeOutput(strike))} - ${strike.timestamp}"
                        )
                        // One StrikeEvent is sent per accepted packet, in the order the packets
                        // appear in the notification.
                        session.eventCallback(session, StrikeEvent(strike))
                    }
                }
            }
            1 -> {
                data.value?.firstOrNull()?.let { status ->
                    val state = StatusFlags(status)
                    // Only the first byte is read as flags. The session state is updated before
                    // the event, so handlers that read session.deviceState see the new value.
                    session.deviceState = state
                    session.eventCallback(session, DeviceStatusEvent(state))
                    session.log(session.deviceState.toString())
                }
            }
            2 -> {
                // The mode is stored without sending an event. It takes effect on later strike
                // packets and on the ModeEvent sent from onConnected.
                data.value?.firstOrNull()?.let { code ->
                    session.deviceType = ImpactMode.fromCode(code)
                }
            }
            else -> {
                data.value?.firstOrNull()?.let { battery ->
                    session.battery = battery / 100.0f
                    session.eventCallback(session, BatteryEvent(battery))
                    session.log("Battery Level: ${session.battery}%")
                }
            }
        }
    }

    override fun onConnected(device: BluetoothDevice) {
        // Reports the mode the session currently holds, which is the value from the last type-2
        // notification if one has arrived.
        session.eventCallback(session, ModeEvent(session.deviceType))
    }
}
