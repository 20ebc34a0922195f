/*
 * Holds a class name string in a public static field that any code may reassign.
 */
package app.contacts;

public abstract class ClassNameHolderA {

    public static String targetClassName = "si.c1";

}
