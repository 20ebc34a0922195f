/*
 * Supplies integer mixing steps: scramble recombines two 16-bit halves through short rotations,
 * additions and XORs, and finalize applies two xor-shift-multiply rounds.
 */
package util.strings;

public abstract class HashMixer {

    // Mixes the low 32 bits of key as two 16-bit halves.
    public static long scramble(long key) {
        short a = (short) (key & 0xFFFF);
        short b = (short) ((key >>> 16) & 0xFFFF);
        short c = (short) (rotate((short) (a + b), 9) + a);
        short f = (short) (b ^ a);
        short d = (short) ((short) (rotate(a, 13) ^ f) ^ f << 5);
        return (rotate(f, 10) | ((long) c) << 16) << 16 | d;
    }

    public static short rotate(short n, int x) {
        return (short) (n >>> (32 - x) | n << x);
    }

    public static long finalize(long key) {
        key ^= (key >>> 33);
        key *= 0x62A9D9ED799705F5L;
        key ^= (key >>> 28);
        key *= 0xCB24D0A5C88C35B3L;
        // The unsigned shift keeps only the upper 32 bits, so the result lies in 0 to 2^32 - 1.
        return key >>> 32;
    }
}
