package text;

/** Maps a typed search text to the form that is searched for. */
public final class StringMapper {
    public static Object map(String text) {
        return text == null ? null : text.trim();
    }
}
