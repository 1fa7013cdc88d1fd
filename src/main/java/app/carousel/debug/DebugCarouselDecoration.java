/*
 * Draws a debug line across a RecyclerView for each entry in its decoration list. The carousel
 * layout manager's C0() result decides whether the line is vertical or horizontal. One Paint is
 * shared by all entries, and its width and color are set again before drawing, so nothing carries
 * over from an earlier draw.
 */
package app.carousel.debug;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.android.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.delivery.ui.d0_2;

public final class DebugCarouselDecoration extends d0_2 {
    public final Paint strokePaint;
    public final List decorations;

    public DebugCarouselDecoration() {
        Paint paint = new Paint();
        this.strokePaint = paint;
        this.decorations = Collections.unmodifiableList(new ArrayList());
        // This 5 px width lasts only until b runs, because b overwrites it with the keyline width
        // dimension resource.
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // s8.d0_2
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        Canvas canvas2;
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        Paint paint = this.strokePaint;
        paint.setStrokeWidth(dimension);
        Iterator it = this.decorations.iterator();
        while (it.hasNext()) {
            DebugItem debugItem = (DebugItem) it.next();
            // getClass throws NullPointerException on a null entry before anything is drawn.
            debugItem.getClass();
            ThreadLocal colorCache = e4.b_2.a;
            // blend magenta towards blue with a fraction of zero
            float f = 1.0f - 0.0f;
            float alpha = (Color.alpha(-16776961) * 0.0f) + (Color.alpha(-65281) * f);
            float red = (Color.red(-16776961) * 0.0f) + (Color.red(-65281) * f);
            float green = (Color.green(-16776961) * 0.0f) + (Color.green(-65281) * f);
            float blue = (Color.blue(-16776961) * 0.0f) + (Color.blue(-65281) * f);
            // With a fraction of 0, every channel keeps its magenta value: alpha 255, red 255,
            // green 0 and blue 255.
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // When C0() is true, the line runs vertically at x 0 from q.i() to q.e(). Otherwise it
            // runs horizontally at y 0 from q.f() to q.g(). The RecyclerView must use a
            // CarouselLayoutManager, or the cast throws.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).C0()) {
                float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.i();
                float bottom = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.e();
                canvas2 = canvas;
                canvas2.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                canvas2 = canvas;
                canvas2.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).q.f(), 0.0f,
                        ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.g(), 0.0f, paint);
            }
            canvas = canvas2;
        }
    }
}
