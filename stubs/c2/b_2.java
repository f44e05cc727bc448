// Stand-in for the minified dialog-button kind (which button was tapped).
package c2;

public enum b_2 {
    POSITIVE, NEGATIVE
}
