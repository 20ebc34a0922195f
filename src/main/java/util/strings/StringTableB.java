/*
 * Keeps its own one-entry table and passes each id to StringDecoder with it.
 */
package util.strings;

public abstract class StringTableB {
    public static final String[] table = new String[1];

    static {
        table[0] = "";
    }

    public static String decode(long id) {
        return StringDecoder.decodeString(id, table);
    }
}
