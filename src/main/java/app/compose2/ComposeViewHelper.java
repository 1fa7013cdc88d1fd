/*
 * Puts composable content into the activity's content area. It reuses a k1_2 that is already the
 * first child of android.R.id.content; otherwise it creates one and sets it with wrap-content
 * params.
 */
package app.compose2;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.r0_2;

import p2.k1_2;

public abstract class ComposeViewHelper {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapContentParams =
        new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(
        ComponentActivity screen,
        k1.c_2 content
    ) {
        ViewGroup contentContainer =
            (ViewGroup) screen
                .getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);

        View existing = contentContainer.getChildAt(0);

        k1_2 composeView =
            existing instanceof k1_2 ? (k1_2) existing : null;

        // A reused view only gets its content replaced, so the decor-view setup and setContentView
        // below are skipped.
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            return;
        }

        composeView = new k1_2(screen);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);

        View decorView = screen.getWindow().getDecorView();

        // Each of these three lookups is filled with the activity only when it returns null, so a
        // value already on the decor view is kept.
        if (r0_2.d(decorView) == null)
            r0_2.h(decorView, screen);

        if (r0_2.e(decorView) == null)
            r0_2.i(decorView, screen);

        if (s0.b_2.o(decorView) == null)
            s0.b_2.C(decorView, screen);

        screen.setContentView(composeView, wrapContentParams);
    }
}
