package app.signal;

public final class StringBuilders {
    /**
     * Appends each value in order, as StringBuilder.append(Object) does.
     */
    public static StringBuilder append(StringBuilder builder, Object... values) {
        for (Object value : values) {
            builder.append(value);
        }
        return builder;
    }
}
