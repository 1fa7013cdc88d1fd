package json;

import androidx.fragment.app.i0_2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class JsonWriter {
   public static final Charset UTF8 = Charset.forName("UTF-8");
   public final LiveSettingsState scratch;
   public byte[] buf;
   public OutputStream target;
   public int pos;

   public JsonWriter() {
      this.buf = new byte[4096];
      this.scratch = new LiveSettingsState();
   }

   // Writes the buffered bytes to the target stream; without a target the buffer grows instead.
   public final void flushBuffer(int currentPos, int expectedLength) {
      if (this.target != null) {
         try {
            this.target.write(this.buf, 0, currentPos);
         } catch (IOException e) {
            throw new i0_2("Unable to write to target stream.", e);
         }

         this.pos = 0;
         if (expectedLength > this.buf.length) {
            this.buf = Arrays.copyOf(this.buf, this.buf.length + this.buf.length / 2 + expectedLength);
         }
      } else {
         this.buf = Arrays.copyOf(this.buf, this.buf.length + this.buf.length / 2 + expectedLength);
      }
   }

   public final byte[] reserve(int expectedSize) {
      if (this.pos + expectedSize >= this.buf.length) {
         this.flushBuffer(this.pos, expectedSize);
      }

      return this.buf;
   }

   public final void writeRaw(String unescapedString) {
      int remainingSpace = unescapedString.length();
      if (this.pos + remainingSpace >= this.buf.length) {
         this.flushBuffer(this.pos, remainingSpace);
      }

      unescapedString.getBytes(0, remainingSpace, this.buf, this.pos);
      this.pos += remainingSpace;
   }

   public final void writeByte(byte c) {
      if (this.pos == this.buf.length) {
         this.flushBuffer(this.pos, 0);
      }

      this.buf[this.pos++] = c;
   }

   public final void writeNull() {
      if (this.pos + 4 >= this.buf.length) {
         this.flushBuffer(this.pos, 0);
      }

      byte[] buffer = this.buf;
      int start = this.pos;
      buffer[start] = 110;
      buffer[start + 1] = 117;
      buffer[start + 2] = 108;
      buffer[start + 3] = 108;
      this.pos = start + 4;
   }

   // Writes the rest of the string from the given character index, escaping as needed, and closes the quote.
   public final void writeEscaped(int position, int insertionPoint, int remainingSpace, CharSequence input) {
      byte[] buffer = this.buf;

      for (; position < remainingSpace; ++position) {
         char c = input.charAt(position);
         if (c == '"') {
            buffer[insertionPoint] = 92;
            buffer[insertionPoint + 1] = 34;
            insertionPoint += 2;
         } else if (c == '\\') {
            buffer[insertionPoint] = 92;
            buffer[insertionPoint + 1] = 92;
            insertionPoint += 2;
         } else if (c < ' ') {
            if (c == '\b') {
               buffer[insertionPoint] = 92;
               buffer[insertionPoint + 1] = 98;
               insertionPoint += 2;
            } else if (c == '\t') {
               buffer[insertionPoint] = 92;
               buffer[insertionPoint + 1] = 116;
               insertionPoint += 2;
            } else if (c == '\n') {
               buffer[insertionPoint] = 92;
               buffer[insertionPoint + 1] = 110;
               insertionPoint += 2;
            } else if (c == '\f') {
               buffer[insertionPoint] = 92;
               buffer[insertionPoint + 1] = 102;
               insertionPoint += 2;
            } else if (c == '\r') {
               buffer[insertionPoint] = 92;
               buffer[insertionPoint + 1] = 114;
               insertionPoint += 2;
            } else {
               // Other control characters become a six-byte unicode escape with two hex digits.
               buffer[insertionPoint] = 92;
               buffer[insertionPoint + 1] = 117;
               buffer[insertionPoint + 2] = 48;
               buffer[insertionPoint + 3] = 48;
               switch (c) {
                  case '\u0000':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 48;
                     break;
                  case '\u0001':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 49;
                     break;
                  case '\u0002':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 50;
                     break;
                  case '\u0003':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 51;
                     break;
                  case '\u0004':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 52;
                     break;
                  case '\u0005':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 53;
                     break;
                  case '\u0006':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 54;
                     break;
                  case '\u0007':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 55;
                     break;
                  case '\u000b':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 66;
                     break;
                  case '\u000e':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 69;
                     break;
                  case '\u000f':
                     buffer[insertionPoint + 4] = 48;
                     buffer[insertionPoint + 5] = 70;
                     break;
                  case '\u0010':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 48;
                     break;
                  case '\u0011':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 49;
                     break;
                  case '\u0012':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 50;
                     break;
                  case '\u0013':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 51;
                     break;
                  case '\u0014':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 52;
                     break;
                  case '\u0015':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 53;
                     break;
                  case '\u0016':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 54;
                     break;
                  case '\u0017':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 55;
                     break;
                  case '\u0018':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 56;
                     break;
                  case '\u0019':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 57;
                     break;
                  case '\u001a':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 65;
                     break;
                  case '\u001b':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 66;
                     break;
                  case '\u001c':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 67;
                     break;
                  case '\u001d':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 68;
                     break;
                  case '\u001e':
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 69;
                     break;
                  default:
                     buffer[insertionPoint + 4] = 49;
                     buffer[insertionPoint + 5] = 70;
                     break;
               }

               insertionPoint += 6;
            }
         } else if (c < '\u007f') {
            buffer[insertionPoint] = (byte) c;
            ++insertionPoint;
         } else {
            int codePoint = Character.codePointAt(input, position);
            if (Character.isSupplementaryCodePoint(codePoint)) {
               ++position;
            }

            if (codePoint == 127) {
               buffer[insertionPoint] = (byte) codePoint;
               ++insertionPoint;
            } else if (codePoint <= 2047) {
               buffer[insertionPoint] = (byte) (codePoint >> 6 & 31 | 192);
               buffer[insertionPoint + 1] = (byte) (codePoint & 63 | 128);
               insertionPoint += 2;
            } else if (codePoint >= 55296 && (codePoint <= 57343 || codePoint > 65535)) {
               if (codePoint < 65536 || codePoint > 1114111) {
                  throw new i0_2("Unknown unicode codepoint in string! " + Integer.toHexString(codePoint));
               }

               buffer[insertionPoint] = (byte) (codePoint >> 18 & 7 | 240);
               buffer[insertionPoint + 1] = (byte) (codePoint >> 12 & 63 | 128);
               buffer[insertionPoint + 2] = (byte) (codePoint >> 6 & 63 | 128);
               buffer[insertionPoint + 3] = (byte) (codePoint & 63 | 128);
               insertionPoint += 4;
            } else {
               buffer[insertionPoint] = (byte) (codePoint >> 12 & 15 | 224);
               buffer[insertionPoint + 1] = (byte) (codePoint >> 6 & 63 | 128);
               buffer[insertionPoint + 2] = (byte) (codePoint & 63 | 128);
               insertionPoint += 3;
            }
         }
      }

      buffer[insertionPoint] = 34;
      ++insertionPoint;
      this.pos = insertionPoint;
   }

   public final void writeString(String s) {
      int len = s.length();
      int distance = this.pos + (len << 2) + (len << 1) + 2;
      if (distance >= this.buf.length) {
         this.flushBuffer(this.pos, (len << 2) + (len << 1) + 2);
      }

      byte[] buffer = this.buf;
      int position = this.pos;
      buffer[position] = 34;
      ++position;

      // Plain ASCII is copied as is; the first character needing escaping hands the rest to writeEscaped.
      int i;
      for (i = 0; i < len; ++position) {
         char c = s.charAt(i);
         if (c > 31 && c != '"' && c != '\\' && c < '~') {
            buffer[position] = (byte) c;
            ++i;
         } else {
            this.writeEscaped(i, position, len, s);
            return;
         }
      }

      buffer[position] = 34;
      ++position;
      this.pos = position;
   }

   @Override
   public final String toString() {
      return new String(this.buf, 0, this.pos, UTF8);
   }
}
