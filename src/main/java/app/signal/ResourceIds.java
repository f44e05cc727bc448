/*
 * Holds one public array of thirteen integer attribute ids, kept in a fixed order.
 */
package app.signal;

public final class ResourceIds {
    public static final int[] attrIds = {
            16843071,
            16843072,
            2130903178,
            2130903179,
            2130903180,
            2130903182,
            2130903183,
            2130903184,
            2130903324,
            2130903325,
            2130903327,
            2130903328,
            2130903330
    };
}
