/*
 * Builds two lookup tables once at class load. HEX_CHARS turns a byte into its two hex characters
 * packed in one char, and HEX_VALUES turns a hex digit character back into its value.
 */
package json;

import java.util.UUID;

public abstract class HexCodec {
   public static final AggregateAdapter EMPTY_BUILDER;
   public static final BotDifficulty EMPTY_CODER;
   public static final char[] HEX_CHARS;
   public static final byte[] HEX_VALUES;

   static {
      new UUID(0L, 0L);
      EMPTY_BUILDER = new AggregateAdapter(27);
      EMPTY_CODER = new BotDifficulty(20);
      HEX_CHARS = new char[256];

      // Each entry holds the two lowercase hex digits of a byte, the high digit in the upper 8 bits.
      for (int i = 0; i < 256; ++i) {
         int high = i >> 4 & 15;
         int low = i & 15;
         int highChar;
         if (high < 10) {
            highChar = high + 48;
         } else {
            // 87 is 'a' minus 10, so digits 10 to 15 map to 'a' to 'f'. For byte 171, high 10
            // gives 'a' and low 11 gives 'b'.
            highChar = high + 87;
         }

         int lowChar;
         if (low < 10) {
            lowChar = low + 48;
         } else {
            lowChar = low + 87;
         }

         HEX_CHARS[i] = (char) ((highChar << 8) + lowChar);
      }

      // Digit values indexed by character minus '0'.
      HEX_VALUES = new byte[55];

      char digit;
      for (digit = '0'; digit <= '9'; ++digit) {
         HEX_VALUES[digit - 48] = (byte) (digit - 48);
      }

      // Indices run up to 'f' minus 48, which is 54, hence 55 entries. Other characters in that
      // range stay 0.
      for (digit = 'a'; digit <= 'f'; ++digit) {
         HEX_VALUES[digit - 48] = (byte) (10 + (digit - 'a'));
      }

      for (digit = 'A'; digit <= 'F'; ++digit) {
         HEX_VALUES[digit - 48] = (byte) (10 + (digit - 'A'));
      }
   }
}
