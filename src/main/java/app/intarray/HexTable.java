/*
 * Builds a 128-entry table from ASCII code to digit value, holding -1 for any code that is neither
 * a digit nor a letter.
 */
package app.intarray;

import java.util.Arrays;

public abstract class HexTable {
    public static final byte[] HEX_VALUES;

    static {
        byte[] values = new byte[128];
        Arrays.fill(values, (byte) -1);
        for (int i = 0; i < 10; i++) {
            values[i + 48] = (byte) i;
        }
        for (int i2 = 0; i2 < 26; i2++) {
            byte b = (byte) (i2 + 10);
            // Upper and lower case get the same value, so 'F' (70) and 'f' (102) both map to 15,
            // and 'z' maps to 35.
            values[i2 + 65] = b;
            values[i2 + 97] = b;
        }
        HEX_VALUES = values;
    }
}
