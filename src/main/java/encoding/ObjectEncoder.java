/*
 * Subtype of Encoder2 that adds no methods of its own.
 */
package encoding;

public interface ObjectEncoder extends Encoder2 {
}
