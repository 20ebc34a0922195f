/*
 * Holds two named int values as mutable static fields of an abstract holder.
 */
package locationfinder.support;

public abstract class MiscIds {
	
	public static int activity_main2_drawer = 2131689472;
	
	public static int main = 2131689477;
	
}
