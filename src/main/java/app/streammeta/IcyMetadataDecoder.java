/*
 * Decodes an ICY metadata block into an IcyMetadata. The bytes are read as UTF-8 with a Latin-1
 * fallback, then scanned for key='value'; pairs, keeping StreamTitle and StreamUrl. The raw bytes
 * are copied into the result in every case.
 */
package app.streammeta;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.decoding.FieldFilter;
import app.media.MediaRequest;
import app.ui.util.MetadataResult;
import app.ui3.TextCaseKt;

public final class IcyMetadataDecoder extends FieldFilter {
    /**
     * Lazy groups with DOTALL: in StreamTitle='A';StreamUrl='b'; the first match has key
     * StreamTitle and value A. A value that contains '; ends early at that point.
     */
    public static final Pattern metadataPattern = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);
    /**
     * The decoders are stateful per-instance objects, so one instance should not parse on two
     * threads at once.
     */
    public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    @Override
    public final MetadataResult parse(MediaRequest request, ByteBuffer data) {
        String decoded = null;
        try {
            decoded = utf8Decoder.decode(data).toString();
        } catch (CharacterCodingException e) {
            // The failed UTF-8 attempt moved the buffer position, so the buffer is rewound before
            // the Latin-1 attempt.
            try {
                ((Buffer) data).rewind();
                decoded = latin1Decoder.decode(data).toString();
            } catch (CharacterCodingException ignored) {
            }
        } finally {
            // The decoders are reset and the buffer rewound whether or not decoding succeeded, so
            // the next parse starts clean and the copy below reads all limit bytes from position
            // 0.
            utf8Decoder.reset();
            latin1Decoder.reset();
            ((Buffer) data).rewind();
        }

        byte[] rawMetadata = new byte[data.limit()];
        data.get(rawMetadata);
        if (decoded == null) {
            return new MetadataResult(new IcyMetadata(rawMetadata, null, null));
        }

        String streamTitle = null;
        String streamUrl = null;

        Matcher matcher = metadataPattern.matcher(decoded);
        int stringStart = 0;
        while (matcher.find(stringStart)) {
            String key = matcher.group(1);
            String value = matcher.group(2);
            if (key != null) {
                // Keys are matched case-insensitively in ASCII, and a repeated key keeps its last
                // value.
                switch (TextCaseKt.toLowerAscii(key)) {
                    case "streamtitle":
                        streamTitle = value;
                        break;
                    case "streamurl":
                        streamUrl = value;
                        break;
                    default:
                        // Ignore.
                        break;
                }
            }
            // The next search starts where this match ended, so matches never overlap.
            stringStart = matcher.end();
        }

        return new MetadataResult(new IcyMetadata(rawMetadata, streamTitle, streamUrl));
    }
}
