/*
 * Receives a type's fields, methods and constants, hands out a BlockEmitter for each block through
 * visitBlock, and is closed with finish.
 */
package app.core;

public interface BytecodeEmitter {
    BytecodeEmitter visitType(jz.b_2 type, jz.e_2 superClass);
    void visitField(jz.e_2 name, oz.f_2 type);
    void visitMethod(jz.e_2 name, jz.b_2 proto, jz.e_2 access);

    void visitConstant(jz.e_2 key, Object value);

    BlockEmitter visitBlock(jz.e_2 context);

    void finish();
}
