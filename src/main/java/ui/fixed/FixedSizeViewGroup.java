package ui.fixed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import w1.c_2;
import w1.q;

/**
 * A base view group intended for rendering content, but with no support for view layout nor measurement
 */
public abstract class FixedSizeViewGroup extends ViewGroup {

	public FixedSizeViewGroup(Context context) {
		super(context);
	}

	/**
	 * Draws a child through the superclass path after converting the canvas-like argument with
	 * c_2.a, so subclasses can render children even though getChildCount reports none.
	 */
	public final void drawChildSafe(q p, View view, long drawingTime) {
		super.drawChild(c_2.a(p), view, drawingTime);
	}

	/**
	 * Always returns zero, since views will not conventionally be laid out.
	 */
	@Override
	public int getChildCount() {
		return 0;
	}

	/**
	 * Final and empty so layout requests from children never climb past this group.
	 */
	@Override
	public final void requestLayout() {}

	@Override
	public final void forceLayout() {}

	/**
	 * Always measures as zero by zero; drawing does not depend on measured size here.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		this.setMeasuredDimension(0, 0);
	}

	/**
	 * Returns null, so invalidation is not propagated to the parent.
	 */
	@Override
	public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
		return null;
	}


	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		//Do nothing
	}
}
