/*
 * Adds no members, so it behaves exactly as codec.BaseCodec.
 */
package app.io;

public final class StubCodec extends codec.BaseCodec {
}
