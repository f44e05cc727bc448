// Stand-in for the minified system-properties holder whose field is read to initialize it.
package q7;

public final class Config {
    public static int marker = 1;
}
