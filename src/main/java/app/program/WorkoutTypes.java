/*
 * Fixed list of six workout type keys in a set order, built once as a static field.
 */
package app.program;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class WorkoutTypes {
    public static final List types = CollectionsKt.listOf(new String[]{"boxing", "kickboxing", "shadowBoxing", "shadowKickboxing", "sprint", "drill"});
}
