/*
 * Describes a view as JSON from its on-screen position and size, and passes each direct child of a
 * ViewGroup to a visitor, either in child order or grouped by ascending Z. A root that is not a
 * ViewGroup gives no visits, and going deeper is up to the visitor.
 */
package app.viewtree;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class ChildViewInspector implements ViewInspector {

	/**
	 * A two-slot buffer that every describeView call overwrites, so concurrent calls on one
	 * instance would share it.
	 */
	public final int[] viewLocation;

	public ChildViewInspector() {
		this.viewLocation = new int[2];
	}

	@Override
	public JSONObject describeView(View view) {
		if (view == null) {
			// A null view produces the same call as a zero-sized view at 0, 0.
			return fg.c_2.c(0, 0, 0, 0);
		}

		int width = view.getWidth();
		int height = view.getHeight();
		view.getLocationOnScreen(viewLocation);
		return fg.c_2.c(viewLocation[0], viewLocation[1], width, height);
	}

	public final void walkChildren(ViewGroup viewGroup, JSONObject parent, ViewVisitor visitor, boolean isTopLevel) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View childView = viewGroup.getChildAt(i);
			visitor.visit(childView, this, parent, isTopLevel);
		}
	}

	/**
	 * Children with equal Z stay in child order within their bucket. For example, Z values 2, 0, 2
	 * are visited as child 1, then child 0, then child 2.
	 */
	public final void walkSortedByZ(ViewGroup viewGroup, JSONObject parent, ViewVisitor visitor, boolean isTopLevel) {
		HashMap<Float, ArrayList<View>> zToViews = new HashMap<>();
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			View childView = viewGroup.getChildAt(i);
			ArrayList<View> views = zToViews.get(childView.getZ());
			if (views == null) {
				views = new ArrayList<>();
				zToViews.put(childView.getZ(), views);
			}
			views.add(childView);
		}

		ArrayList<Float> zList = new ArrayList<>(zToViews.keySet());
		Collections.sort(zList);
		for (Float z : zList) {
			ArrayList<View> views = zToViews.get(z);
			for (View view : views) {
				visitor.visit(view, this, parent, isTopLevel);
			}
		}
	}

	@Override
	public void walk(View root, JSONObject parent, ViewVisitor visitor, boolean sortZOrder, boolean isTopLevel) {
		if (!(root instanceof ViewGroup)) return;
		ViewGroup viewGroup = (ViewGroup) root;
		if (sortZOrder) {
			walkSortedByZ(viewGroup, parent, visitor, isTopLevel);
		} else {
			walkChildren(viewGroup, parent, visitor, isTopLevel);
		}
	}

}
