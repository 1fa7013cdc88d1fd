/*
 * Holds a device's descriptive strings as mutable nullable fields, all null until someone assigns
 * them.
 */
package app.profile

/**
 * A Bluetooth LE device's information (the Device Information service's strings: serial number,
 * name, model, manufacturer, hardware and software versions), as the device reports them.
 */
class DeviceProfile {
    var serialNumber: String? = null
    var name: String? = null
    var model: String? = null
    var manufacturer: String? = null
    var hardwareVersion: String? = null
    var softwareVersion: String? = null
}
