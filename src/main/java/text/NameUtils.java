package text;

public final class NameUtils {
    /**
     * The name a file was saved under: the media store's " (1)", " (2)" ... that tells copies of
     * one name apart is dropped, so "a (1).jpg" gives "a.jpg".
     */
    public static String normalize(String name) {
        return name.replaceFirst(" \\(\\d+\\)(?=\\.[^.]*$|$)", "");
    }
}
