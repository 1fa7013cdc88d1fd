/*
 * Receives a block's labels, instructions and values, can open a nested BytecodeEmitter, and is
 * closed with end.
 */
package app.core;

public interface BlockEmitter {
    void visitLabel(oz.f_2 label);
    void visitInsn(jz.b_2 opcode, jz.e_2 target);
    void visitValue(Object value);

    BytecodeEmitter visitChild(jz.b_2 context);

    void end();
}
