// Stand-in for Play Core's update options: which update flow is wanted.
package z5;

public final class c_2 {

    /** 0 flexible, 1 immediate. */
    final int a;

    private c_2(int type) {
        a = type;
    }

    /** Options for the update type (0 flexible, 1 immediate). */
    public static c_2 c(int type) {
        return new c_2(type);
    }
}
