/*
 * Holds one shared static ModelMapper built with the argument 10, created once when the class is
 * first loaded.
 */
package app.program;

import app.convert.ModelMapper;

public abstract class ProgramDefaults {
    public static final ModelMapper defaultCache = new ModelMapper(10);
}
