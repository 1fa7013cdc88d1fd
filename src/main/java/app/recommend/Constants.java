/*
 * Holds one shared ModelMapper, built once at class load with 24.
 */
package app.recommend;

import app.convert.ModelMapper;

public abstract class Constants {
    public static final ModelMapper pool = new ModelMapper(24);
}
