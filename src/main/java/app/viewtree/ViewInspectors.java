/*
 * Builds one child inspector and a root inspector that wraps that same instance, so a walk started
 * at the root continues with the shared child inspector.
 */
package app.viewtree;

public class ViewInspectors {

	public final ChildViewInspector childInspector;
	public final RootViewInspector rootInspector;

	public ViewInspectors() {
		childInspector = new ChildViewInspector();
		rootInspector = new RootViewInspector(childInspector);
	}

	public ViewInspector getRootInspector() {
		return rootInspector;
	}

	public ViewInspector getChildInspector() {
		return childInspector;
	}

}
