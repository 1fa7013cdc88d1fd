/*
 * A Java composable-content lambda chosen by kind. Kind 26 draws the sheet's close icon, and every
 * other kind throws when the content is invoked, not when the lambda is built.
 */
package app.console;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The content lambda that a composable hands to composableLambdaInstance, by kind; kind 26 is the close
 * button's icon of the course list's filter sheet (app/companion/CourseFilter.kt).
 */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final int kind;

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Only kind 26 is known here.
        switch (this.kind) {
            case 26:
                // Forwards the composer and the changed flags unchanged to closeIcon, which then
                // draws the icon in the caller's composition.
                ContentIconsKt.closeIcon(composer, changed);
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("no content of kind " + this.kind);
        }
    }
}
