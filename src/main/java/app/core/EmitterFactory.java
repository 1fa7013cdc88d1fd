/*
 * Creates the BytecodeEmitter for a given signature and ly.a_2 value.
 */
package app.core;

public interface EmitterFactory {
    BytecodeEmitter create(jz.b_2 signature, ly.a_2 arch);
}
