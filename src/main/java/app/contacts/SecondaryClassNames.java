/*
 * Holds a class name string in a public static field that any code may reassign.
 */
package app.contacts;

public abstract class SecondaryClassNames {

    public static String targetClassName = "si.a0";

}
