// Stand-in for the minified string helper that capitalises the first letter.
package t7;

public class a_2 {
    public static String a(String s) {
        if (s == null || s.isEmpty()) {
            return s;
        }
        int first = s.codePointAt(0);
        int end = Character.charCount(first);
        return new StringBuilder().appendCodePoint(Character.toTitleCase(first)).append(s, end, s.length()).toString();
    }
}
