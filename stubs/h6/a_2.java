// Stand-in for Play Core's review manager type.
package h6;

public interface a_2 {
}
