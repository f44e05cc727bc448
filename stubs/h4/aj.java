// Stand-in for the Kotlin runtime's minified null check that the signals library calls.
package h4;

public final class aj {
    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
