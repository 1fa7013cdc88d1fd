package app.buffers

/**
 * A buffer for the packets of one BLE message, of the given size in bytes.
 */
class PacketBuffer(val size: Int)
