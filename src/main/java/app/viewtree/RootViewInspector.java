/*
 * Runs the top level of a walk: it ignores the given root, gathers the distinct root views of the
 * targets returned by bg.c_2, and passes each one to the visitor together with the child
 * inspector, which handles the levels below. Its own description is a zero rect passed through
 * fg.c_2.j.
 */
package app.viewtree;

import android.view.View;

import fg.e_2;
import fg.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

import xf.n_2;

public class RootViewInspector implements ViewInspector {

    public final ViewInspector childInspector;

    public RootViewInspector(ViewInspector childInspector) {
        this.childInspector = childInspector;
    }

    @Override
    public JSONObject describeView(View view) {
        JSONObject description = fg.c_2.c(0, 0, 0, 0);
        fg.c_2.j(description, e_2.a());
        return description;
    }

    /**
     * Collect the root views of all shown tracked views, without duplicates, sorted by ascending
     * Z so that the topmost window comes last.
     */
    public ArrayList<View> collectRootViews() {
        ArrayList<View> result = new ArrayList<>();

        bg.c_2 matcher = bg.c_2.e();
        // With no matcher the list is empty, so walk visits nothing.
        if (matcher == null) return result;

        Collection collection = matcher.a();
        // Duplicates are decided by identity, not equals, so several targets under one root view
        // add that root only once.
        IdentityHashMap<View, View> seen = new IdentityHashMap<>(collection.size() * 2 + 3);

        for (n_2 target : (Collection<n_2>) collection) {
            View v = target.m();
            if (v == null || !h_2.g(v)) continue;
            View root = v.getRootView();
            if (root == null || seen.containsKey(root)) continue;
            seen.put(root, root);

            float z = h_2.d(root);
            int insertAt = result.size();
            while (insertAt > 0 && h_2.d(result.get(insertAt - 1)) > z) insertAt--;
            result.add(insertAt, root);
        }

        return result;
    }

    @Override
    public void walk(View root, final JSONObject parent, final ViewVisitor visitor, boolean _unused, boolean needsFix) {
        for (View rootView : collectRootViews()) {
            visitor.visit(rootView, childInspector, parent, needsFix);
        }
    }
}
