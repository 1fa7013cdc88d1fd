/*
 * An immutable record of one strike reading: a type id, a speed, a timestamp split into whole
 * seconds and a fraction byte, an output and a position. Equality and hashing use all six fields.
 * The getters and toString show them in different ways: the getters return raw signed values,
 * while toString prints every field as unsigned.
 */
package app.strike;

import app.ui.helpers.HashHelper;

public final class StrikePacket {
    /**
     * Java bytes and shorts are signed, so a raw 0xFF id is stored and returned as -1. Only
     * toString converts it to 255.
     */
    public final byte id;
    public final byte output;
    public final byte position;
    public final short speed;
    public final byte tsFrac;
    public final int tsSec;

    public StrikePacket(byte id, short speed, int tsSec, byte tsFrac, byte output, byte position) {
        this.id = id;
        this.speed = speed;
        this.tsSec = tsSec;
        this.tsFrac = tsFrac;
        this.output = output;
        this.position = position;
    }

    // The fields as the strike notification reads them (app.ble.callbacks.StrikeNotificationCallback).
    public final int getSeconds() { return this.tsSec; }
    /**
     * Five fields have getters here; speed has none.
     */
    public final byte getFraction() { return this.tsFrac; }
    public final byte getForce() { return this.output; }
    public final byte getTypeCode() { return this.id; }
    public final byte getMode() { return this.position; }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StrikePacket)) return false;
        StrikePacket other2 = (StrikePacket) other;
        // The comparisons use the signed values, which have the same bit patterns as the unsigned
        // ones, so equality matches the unsigned view.
        if (this.id != other2.id) return false;
        if (this.speed != other2.speed) return false;
        if (this.tsSec != other2.tsSec) return false;
        if (this.tsFrac != other2.tsFrac) return false;
        if (this.output != other2.output) return false;
        if (this.position != other2.position) return false;
        return true;
    }

    public final int hashCode() {
        // Fields are folded in the order id, speed, tsSec (through HashHelper.mixInt), tsFrac,
        // output and position, and the running value is multiplied by 31 before each addition.
        // Byte.hashCode and Short.hashCode return the value itself.
        return Byte.hashCode(this.position) + ((Byte.hashCode(this.output) + ((Byte.hashCode(this.tsFrac) + HashHelper.mixInt(this.tsSec, (Short.hashCode(this.speed) + (Byte.hashCode(this.id) * 31)) * 31, 31)) * 31)) * 31);
    }

    public final String toString() {
        // Byte.toUnsignedInt masks to the low eight bits, so an id of -56 prints as 200.
        String unsignedString = String.valueOf(Byte.toUnsignedInt(this.id));
        String unsignedString2 = String.valueOf(Short.toUnsignedInt(this.speed));
        // tsSec is printed as an unsigned 32-bit value.
        String valueOf = String.valueOf(this.tsSec & 0xffffffffL);
        String unsignedString3 = String.valueOf(Byte.toUnsignedInt(this.tsFrac));
        String unsignedString4 = String.valueOf(Byte.toUnsignedInt(this.output));
        String unsignedString5 = String.valueOf(Byte.toUnsignedInt(this.position));
        StringBuilder sb = new StringBuilder("StrikePacket(id=");
        sb.append(unsignedString);
        sb.append(", speed=");
        sb.append(unsignedString2);
        sb.append(", tsSec=");
        sb.append(valueOf);
        sb.append(", tsFrac=");
        sb.append(unsignedString3);
        sb.append(", output=");
        sb.append(unsignedString4);
        sb.append(", position=");
        sb.append(unsignedString5);
        sb.append(")");
        return sb.toString();
    }
}
