/*
 * Helpers for offline signal data. They read serialized protobuf records and named statistics from
 * two SQLite tables, turn a signal timestamp into a Date, and pack a signal with two 8-byte timing
 * values. They also read numeric JVM system properties, parsing each as a decimal long and
 * checking it against an inclusive range. The masked parse variants only adjust bounds before
 * delegating to the four-argument parser, which alone calls readSystemProperty.
 */
package app.signal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.protobuf.InvalidProtocolBufferException;

import h4.SignalProto;
import h4.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import q7.Config;

public final class OfflineSignals {
    /**
     * Uses the device's native byte order, so the same value gives different bytes on little- and
     * big-endian hardware.
     */
    public static byte[] longToBytes(long singleLong) {
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(singleLong).array();
    }

    /**
     * Needs at least 12 bytes in signalData, or reading the sample count throws
     * ArrayIndexOutOfBoundsException.
     */
    public static List<byte[]> splitSignalChunks(byte[] signalData) {
        // Little-endian 16-bit sample count stored at bytes 10 and 11.
        int sampleCount = (signalData[11] << 8) & 0xFF00 | (signalData[10] & 0xFF);

        // The list order is fixed: the original array unchanged, then its duration in nanoseconds,
        // then a constant. For bytes 10 and 11 of 0x00 and 0x01, the count is 256, and 1e9 * 256 /
        // 48000 truncates to 5,333,333 ns; even 65535 samples cannot overflow the long.
        List<byte[]> clockSignalsWithTimestamps = new ArrayList<>(3);

        clockSignalsWithTimestamps.add(signalData);
        //  Converting a sample count at 48 kHz to nanoseconds
        clockSignalsWithTimestamps.add(longToBytes(1_000_000_000L * sampleCount / 48000L));
        // The third entry is always 80,000,000 ns, whatever the input.
        clockSignalsWithTimestamps.add(longToBytes(80_000_000L));

        return clockSignalsWithTimestamps;
    }

    /**
     * Scans every row, with no filter or ordering. Rows that fail to parse are logged and skipped,
     * so the list may be shorter than the row count.
     */
    public static ArrayList<SignalProto> readOfflineSignals(SQLiteDatabase db) {
        ArrayList<SignalProto> offlineSignals = new ArrayList<>();
        final String[] projection = {"serialized_proto_data"};

        Cursor mCursor = db.query("offline_signal_contents", projection, null, null,
                null, null, null);

        while (mCursor.moveToNext()) {
            byte[] serializedData = mCursor.getBlob(mCursor.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                offlineSignals.add(SignalProto.parseFrom(serializedData));
            } catch (InvalidProtocolBufferException e) {
                Logger.log("Unable to deserialize proto from offline signals database:");
                Logger.log(e.getMessage());
            }
        }

        mCursor.close();

        return offlineSignals;
    }

    /**
     * Treats the input as seconds: the offset is added first, then the sum is scaled to
     * milliseconds. An input of 2082844800 gives 0, the Unix epoch instant.
     */
    public static Date toDate(long signalTimestamp) {
        long EPOCH_OFFSET = -2082844800L;
        long epochTime = signalTimestamp + EPOCH_OFFSET;
        return new Date(epochTime * 1000L);
    }

    /**
     * Codes 0 and 1 pick their own names; any other code, including negatives, selects
     * last_successful_request_time. The name is a bound argument, and the caller must close the
     * returned cursor.
     */
    public static Cursor queryStatistic(SQLiteDatabase db, int statistic) {
        final String[] selection =
            {
                switch (statistic) {
                    case 0 -> "failed_requests";
                    case 1 -> "total_requests";
                    default -> "last_successful_request_time";
                }
            };

        return db.
                query("offline_signal_statistics", new String[]
                                {"value"}, "statistic_name = ?", selection,
                        null, null, null);
    }

    /**
     * Always reads code 2. It returns 0 when no row exists and reads only the first row if there
     * are several.
     */
    public static long getLongStatistic(SQLiteDatabase db) {
        Cursor mCursor = queryStatistic(db, 2);
        long result = 0;

        if (mCursor.getCount() > 0) {
            mCursor.moveToNext();
            result =
                    mCursor.getLong(mCursor.getColumnIndexOrThrow("value"));
        }

        mCursor.close();

        return result;
    }

    public static int getIntStatistic(SQLiteDatabase db, int statistic) {
        Cursor mCursor = queryStatistic(db, statistic);
        int result = 0;

        if (mCursor.getCount() > 0) {
            mCursor.moveToNext();
            result =
                    mCursor.getInt(mCursor.getColumnIndexOrThrow("value"));
        }

        mCursor.close();

        return result;
    }

    /**
     * Bit 4 of argMask forces minValue to 1, and bit 8 forces maxValue to Integer.MAX_VALUE; obj
     * and other bits are ignored. Because the range check keeps the result between two int bounds,
     * the cast cannot change it.
     */
    @SuppressWarnings("SameParameterValue")
    public static int parseIntProperty(String propertyName, int defaultValue, int minValue, int maxValue, int argMask, Object obj) {
        if ((argMask & 4) != 0) {
            minValue = 1;
        }

        if ((argMask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }

        return (int) parseLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    @SuppressWarnings("SameParameterValue")
    public static long parseLongProperty(String propertyName, long defaultValue, long minValue, long maxValue, int argMask, Object obj) {
        if ((argMask & 4) != 0) {
            minValue = 1;
        }

        if ((argMask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }

        return parseLongProperty(propertyName, defaultValue, minValue, maxValue);
    }

    /**
     * Returns defaultValue when the property is unset or unreadable. Otherwise it returns the
     * parsed value, or throws IllegalStateException if the value does not parse or falls outside
     * [minValue, maxValue].
     */
    public static final long parseLongProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        String stringValue = readSystemProperty(propertyName);

        if (stringValue != null) {
            Intrinsics.checkNotNullParameter(stringValue, "<this>");
            CharsKt.checkRadix(10);

            // Decimal parse accumulating negatively; null on any invalid input or overflow.
            Long parsedValue = null;
            int length = stringValue.length();
            parse:
            if (length != 0) {
                char firstChar = stringValue.charAt(0);
                // Digits are accumulated as a negative number, so Long.MIN_VALUE can be reached.
                // The limit is -Long.MAX_VALUE for positive input and Long.MIN_VALUE for negative
                // input.
                long limit = -Long.MAX_VALUE;
                boolean negative;
                int index;
                // A first character below '0' must be a sign followed by at least one digit;
                // anything else, such as a leading space, fails.
                if (firstChar < '0') {
                    if (length == 1) {
                        break parse;
                    }
                    if (firstChar == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (firstChar == '+') {
                        negative = false;
                    } else {
                        break parse;
                    }
                    index = 1;
                } else {
                    negative = false;
                    index = 0;
                }

                long result = 0L;
                // Long.MIN_VALUE / 36
                long limitBeforeMul = -256204778801521550L;
                while (true) {
                    if (index >= length) {
                        parsedValue = negative ? result : -result;
                        break;
                    }
                    int digit = Character.digit(stringValue.charAt(index), 10);
                    if (digit < 0) {
                        break;
                    }
                    // On the first crossing of the preliminary bound, it is narrowed once to limit
                    // / 10. A second crossing stops the parse as overflow.
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != -256204778801521550L) {
                            break;
                        }
                        limitBeforeMul = limit / 10;
                        if (result < limitBeforeMul) {
                            break;
                        }
                    }
                    long shifted = result * 10;
                    // For "9223372036854775808", the last step gives shifted =
                    // -9223372036854775800, which is below -9223372036854775807 + 8, so the parse
                    // stops with parsedValue still null.
                    if (shifted < limit + digit) {
                        break;
                    }
                    // For "-12": 0 becomes -1, then -10 - 2 = -12, kept as is because negative is
                    // true. "12" builds the same -12 and is negated to 12.
                    result = shifted - digit;
                    index++;
                }
            }

            // A null here covers empty text, a lone sign, any non-digit and overflow.
            if (parsedValue == null) {
                throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + stringValue + '\'');
            }

            long value = parsedValue;
            if (!(minValue <= value && value <= maxValue)) {
                StringBuilder builder = new StringBuilder();
                builder.append("System property '");
                builder.append(propertyName);
                builder.append("' should be in range ");
                builder.append(minValue);
                StringBuilders.append(builder, "..", maxValue, ", but is '");
                throw new IllegalStateException(builder.append(value).append('\'').toString());
            }
            return value;
        } else {
            return defaultValue;
        }
    }

    /**
     * Returns null both when the property is unset and when a SecurityException denies access, so
     * callers cannot tell the two apart.
     */
    public static final String readSystemProperty(String name) {
        // Reading the field makes sure its class is initialized first.
        int marker = Config.marker;
        try {
            return System.getProperty(name);
        } catch (SecurityException ignored) {
            return null;
        }
    }
}
