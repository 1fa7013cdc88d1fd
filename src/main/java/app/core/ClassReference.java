/*
 * Wraps a ly.c_2 as an xz.i_2. q passes a builder starting with Class ', a name read through
 * my.d_2.a(classRef.a), and a closing quote to a00.a_2.l. toString prefixes the raw reference with
 * the class name.
 */
package app.core;

import xz.u_2;

public final class ClassReference implements xz.i_2 {

    public final ly.c_2 classRef;

    public ClassReference(
        ly.c_2  classRef,
        u_2       edge,
        xz.h_2 providers
    ) {
        this.classRef = classRef;
    }

    @Override
    public final String q() {
        return a00.a_2.l(new StringBuilder("Class '"), my.d_2.a(classRef.a).a().a.a, '\'');
    }

    @Override
    public final String toString() {
        return ClassReference.class.getSimpleName() + ": " + classRef;
    }
}
