package unnamed;

/** The app hides its own strings behind this call; it hands its argument back unchanged. */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
