/*
 * Formats millisecond durations as padded seconds, using a prefix string decoded once in the
 * static initializer.
 */
package app.time;

import decoder.StringDecoder;

public class DurationFormat {

    public static final String zeroPrefix;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        zeroPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String padNumber(int input) {
        return (input < 10 ? zeroPrefix : "") + input;
    }

    /**
     * Returns only the seconds within the current minute: 125000 ms gives 5, which padNumber
     * prefixes because it is below 10.
     */
    public static String formatSeconds(long duration) {
        long min = duration % (3600 * 1000) / (60 * 1000);
        long sec = duration % (60 * 1000) / (1000);

        return padNumber((int) sec);
    }
}
