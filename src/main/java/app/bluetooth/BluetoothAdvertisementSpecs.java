/*
 * Immutable value holder for four Bluetooth LE advertising capabilities: a maximum advertising
 * data length and three support flags for extended, periodic and multiple advertisement. Equality,
 * hashing and the text form all read the same four fields, so two instances built from the same
 * values compare equal and hash alike.
 */
package app.bluetooth;

import app.ui.helpers.HashHelper;

public final class BluetoothAdvertisementSpecs {
    public final boolean isLeExtendedAdvertisingSupported;
    public final boolean isLePeriodicAdvertisingSupported;
    public final boolean isMultipleAdvertisementSupported;
    public final int leMaximumAdvertisingDataLength;

    /**
     * The argument order differs from the field order: the int length comes first, then the three
     * flags in extended, periodic, multiple order.
     */
    public BluetoothAdvertisementSpecs(int leMaximumAdvertisingDataLength, boolean isLeExtendedAdvertisingSupported, boolean isLePeriodicAdvertisingSupported, boolean isMultipleAdvertisementSupported) {
        this.isLeExtendedAdvertisingSupported = isLeExtendedAdvertisingSupported;
        this.isLePeriodicAdvertisingSupported = isLePeriodicAdvertisingSupported;
        this.isMultipleAdvertisementSupported = isMultipleAdvertisementSupported;
        this.leMaximumAdvertisingDataLength = leMaximumAdvertisingDataLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BluetoothAdvertisementSpecs)) {
            return false;
        }
        BluetoothAdvertisementSpecs bluetoothAdvertisementSpecs = (BluetoothAdvertisementSpecs) other;
        // All four fields are primitives compared with ==, so no null checks are needed, and
        // because the class is final the instanceof test cannot admit a subclass.
        return this.isLeExtendedAdvertisingSupported == bluetoothAdvertisementSpecs.isLeExtendedAdvertisingSupported && this.isLePeriodicAdvertisingSupported == bluetoothAdvertisementSpecs.isLePeriodicAdvertisingSupported && this.isMultipleAdvertisementSupported == bluetoothAdvertisementSpecs.isMultipleAdvertisementSupported && this.leMaximumAdvertisingDataLength == bluetoothAdvertisementSpecs.leMaximumAdvertisingDataLength;
    }

    @Override
    public final int hashCode() {
        // Starts from the extended flag's Boolean.hashCode times 31 and folds in the periodic and
        // then the multiple flag through HashHelper.hashBoolean with multiplier 31. The length's
        // Integer.hashCode is added last.
        return Integer.hashCode(this.leMaximumAdvertisingDataLength) + HashHelper.hashBoolean(HashHelper.hashBoolean(Boolean.hashCode(this.isLeExtendedAdvertisingSupported) * 31, 31, this.isLePeriodicAdvertisingSupported), 31, this.isMultipleAdvertisementSupported);
    }

    @Override
    public final String toString() {
        boolean extendedSupported = this.isLeExtendedAdvertisingSupported;
        boolean periodicSupported = this.isLePeriodicAdvertisingSupported;
        boolean multipleSupported = this.isMultipleAdvertisementSupported;
        int maxDataLength = this.leMaximumAdvertisingDataLength;
        // Produces text such as BluetoothAdvertisementSpecs(isLeExtendedAdvertisingSupported=true,
        // isLePeriodicAdvertisingSupported=false, isMultipleAdvertisementSupported=true,
        // leMaximumAdvertisingDataLength=251), with the flags first and the length last.
        StringBuilder sb = new StringBuilder("BluetoothAdvertisementSpecs(isLeExtendedAdvertisingSupported=");
        sb.append(extendedSupported);
        sb.append(", isLePeriodicAdvertisingSupported=");
        sb.append(periodicSupported);
        sb.append(", isMultipleAdvertisementSupported=");
        sb.append(multipleSupported);
        sb.append(", leMaximumAdvertisingDataLength=");
        sb.append(maxDataLength);
        sb.append(")");
        return sb.toString();
    }
}
