/*
 * Holds one shared static ResponseMapper, created with the argument 1 when the class loads.
 */
package app.survey;

import app.mapping.ResponseMapper;

public abstract class SurveyDefaults {
    public static final ResponseMapper mapper = new ResponseMapper(1);
}
