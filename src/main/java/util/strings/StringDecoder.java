package util.strings;

public abstract class StringDecoder {

    // Advances the key and combines it with the table character at position v.
    public static long mixStep(int v, String[] sources, long mixKey) {
        long shifted = HashMixer.scramble(mixKey);
        return ((long) sources[v / 8191].charAt(v % 8191) << 32) ^ shifted;
    }

    // The low 32 bits of id seed the key stream; the high bits select the start in the table.
    // The first decoded character is the length, the following ones the string itself.
    public static String decodeString(long id, String[] sources) {
        long keyMixer = HashMixer.scramble(HashMixer.finalize(0xFFFFFFFFL & id));
        long shift = HashMixer.scramble(keyMixer);
        int sourcesIdx =
                (int) (id >>> 32 ^ (keyMixer >>> 32) & 0xFFFF ^ (shift >>> 16) & 0xFFFF0000);
        long mix = mixStep(sourcesIdx, sources, shift);
        int resultLength = (int) ((mix >>> 32) & 0xFFFF);
        char[] result = new char[resultLength];
        for (int idx = 0; idx < resultLength; ++idx) {
            mix = mixStep(sourcesIdx + idx + 1, sources, mix);
            result[idx] = (char) ((mix >>> 32) & 0xFFFF);
        }
        return new String(result);
    }
}
