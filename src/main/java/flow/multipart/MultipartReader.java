/*
 * Reads a multipart body from a byte source, splitting it at a boundary string. The constructor
 * prebuilds the byte sequences for "--boundary" and for CRLF plus "--boundary", and an options set
 * for the tokens checked after a delimiter. currentPartBytesRemaining tells how many buffered
 * bytes still belong to the current part. close releases the source.
 */
package flow.multipart;

import bytestream.ByteSequence;
import bytestream.ByteSource;
import bytestream.DataBuffer;
import bytestream.MatchOptions;
import bytestream.SourceHelpers;

import encoding.Utf8Encoder;

import java.io.Closeable;
import java.io.IOException;

public final class MultipartReader implements Closeable {
    public final ByteSource source;
    public final ByteSequence dashDashBoundary;
    public final ByteSequence crlfDashDashBoundary;
    public final MatchOptions afterBoundaryOptions;
    public boolean isClosed;
    public SetTrackerStatus closed;
    public int partCount;
    public boolean noMoreParts;

    public MultipartReader(ByteSource source, String boundary) {
        this.source = source;
        DataBuffer dashDashBuffer = new DataBuffer();
        dashDashBuffer.writeUtf8("--");
        dashDashBuffer.writeUtf8(boundary);
        this.dashDashBoundary = dashDashBuffer.readByteSequence(dashDashBuffer.size);
        DataBuffer crlfBuffer = new DataBuffer();
        crlfBuffer.writeUtf8("\r\n--");
        crlfBuffer.writeUtf8(boundary);
        this.crlfDashDashBoundary = crlfBuffer.readByteSequence(crlfBuffer.size);
        ByteSequence empty = ByteSequence.EMPTY;
        this.afterBoundaryOptions = SourceHelpers.optionsOf(Utf8Encoder.encode("\r\n--" + boundary + "--"), Utf8Encoder.encode("\r\n"), Utf8Encoder.encode("--"), Utf8Encoder.encode(" "), Utf8Encoder.encode("\t"));
    }

    // Number of bytes of the current part that can be read before the next boundary.
    public final long currentPartBytesRemaining(long maxByteCount) {
        ByteSequence boundary = this.crlfDashDashBoundary;
        long boundarySize = boundary.size();
        ByteSource source = this.source;
        // At least the delimiter's length must be buffered before searching.
        source.require(boundarySize);
        long boundaryIndex = source.buffer().indexOf(boundary);
        if (boundaryIndex == -1L) {
            // With no match, the last size-1 bytes are held back because a delimiter split across
            // reads could start there. With a 10-byte delimiter, 50 buffered bytes and no match,
            // at most 41 bytes are returned.
            return Math.min(maxByteCount, source.buffer().size - boundary.size() + 1L);
        }
        // With a match, only the bytes before the CRLF that starts the delimiter count.
        return Math.min(maxByteCount, boundaryIndex);
    }

    @Override
    public final void close() throws IOException {
        // A second call does nothing, so the source is closed only once.
        if (!this.isClosed) {
            this.isClosed = true;
            this.closed = null;
            this.source.close();
            return;
        }
    }
}
