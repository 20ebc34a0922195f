/*
 * A contract that pairs a walk feeding child views to a visitor with a JSON description of a
 * single view.
 */
package app.viewtree;

import android.view.View;

import org.json.JSONObject;

public interface ViewInspector {

	void walk(View root, JSONObject parent, final ViewVisitor visitor, boolean sortZOrder, boolean isTopLevel);

	JSONObject describeView(View view);

	interface ViewVisitor {

		void visit(View view, ViewInspector inspector, JSONObject parent, boolean isTopLevel);

	}
}
