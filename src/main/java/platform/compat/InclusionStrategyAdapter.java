/*
 * Lets a two-argument function object decide which Layout segments count as inside. Each test
 * passes both rectangles to that function and unboxes its result.
 */
package platform.compat;

import android.graphics.RectF;
import android.text.Layout;

import app.setup.d_2;

public final class InclusionStrategyAdapter implements Layout.TextInclusionStrategy {

    public final d_2 predicate;

    public InclusionStrategyAdapter(d_2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean isSegmentInside(RectF segmentBounds, RectF layoutBounds) {
        // A non-Boolean result throws ClassCastException, and a null result throws
        // NullPointerException on unboxing.
        return (Boolean) this.predicate.invoke(segmentBounds, layoutBounds);
    }
}
