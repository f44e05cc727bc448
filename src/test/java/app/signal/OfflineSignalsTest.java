/*
 * Tests OfflineSignals against a fresh in-memory SQLite database whose schema comes from the
 * offline_signals.sql asset. The cases cover reading signal rows in table order, reading
 * statistics by index, turning a stored time into a Date, splitting sample data into chunks, and
 * parsing system properties with ranges and exact error messages. The one property used,
 * signals.test, is cleared after each test.
 */
package app.signal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import h4.SignalProto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineSignalsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private SQLiteDatabase db;

    @Before
    public void createSchema() throws Exception {
        // A null path gives an in-memory database, so each test starts empty.
        db = SQLiteDatabase.create(null);
        // execSQL runs one statement, so the script is split on ';' and blank pieces, such as the
        // one after the last ';', are skipped.
        for (String sql : new String(context.getAssets().open("offline_signals.sql").readAllBytes()).split(";")) {
            if (!sql.isBlank()) db.execSQL(sql);
        }
    }

    @After
    public void clearProperties() {
        // Cleared so that a later test reading the property unset gets its default.
        System.clearProperty("signals.test");
    }

    @Test
    public void readmeExampleRunsAsWritten() {
        db.execSQL("INSERT INTO offline_signal_contents VALUES (?)", new Object[] {new byte[] {8, 42}});
        // The row {8, 42} reads back as "1: 42", while the one-byte row {8} yields no signal, so
        // the list has one entry.
        db.execSQL("INSERT INTO offline_signal_contents VALUES (?)", new Object[] {new byte[] {8}});
        db.execSQL("INSERT INTO offline_signal_statistics VALUES (?, ?)", new Object[] {"failed_requests", 3});
        db.execSQL("INSERT INTO offline_signal_statistics VALUES (?, ?)", new Object[] {"last_successful_request_time", 2082844800L});
        List<SignalProto> signals = OfflineSignals.readOfflineSignals(db);
        // Index 0 reads failed_requests and index 1 reads total_requests, which has no row here
        // and so comes back as 0.
        int failed = OfflineSignals.getIntStatistic(db, 0);
        int total = OfflineSignals.getIntStatistic(db, 1);
        long last = OfflineSignals.getLongStatistic(db);
        // toDate(2082844800) gives new Date(0), the Unix epoch.
        Date date = OfflineSignals.toDate(last);

        assertEquals(1, signals.size());
        assertEquals("1: 42", signals.get(0).toString().trim());
        assertEquals(3, failed);
        assertEquals(0, total);
        assertEquals(2082844800L, last);
        assertEquals(new Date(0), date);
    }

    @Test
    public void readOfflineSignalsKeepsTableOrder() {
        assertTrue(OfflineSignals.readOfflineSignals(db).isEmpty());
        db.execSQL("INSERT INTO offline_signal_contents VALUES (?)", new Object[] {new byte[] {8, 2}});
        db.execSQL("INSERT INTO offline_signal_contents VALUES (?)", new Object[] {new byte[] {8, 1}});
        List<SignalProto> signals = OfflineSignals.readOfflineSignals(db);
        assertEquals("1: 2", signals.get(0).toString().trim());
        assertEquals("1: 1", signals.get(1).toString().trim());
    }

    @Test
    public void statisticsReadTheirOwnRows() {
        // A missing statistic row reads as 0.
        assertEquals(0L, OfflineSignals.getLongStatistic(db));
        db.execSQL("INSERT INTO offline_signal_statistics VALUES (?, ?)", new Object[] {"total_requests", 7});
        db.execSQL("INSERT INTO offline_signal_statistics VALUES (?, ?)", new Object[] {"failed_requests", 2});
        // Each index finds its own key whatever the insertion order.
        assertEquals(7, OfflineSignals.getIntStatistic(db, 1));
        assertEquals(2, OfflineSignals.getIntStatistic(db, 0));
    }

    @Test
    public void splitSignalChunksGivesDurationAtFortyEightKilohertz() {
        byte[] data = new byte[12];
        data[10] = (byte) 0x80; // 48000 = 0xBB80, little-endian at bytes 10 and 11
        data[11] = (byte) 0xBB;
        List<byte[]> chunks = OfflineSignals.splitSignalChunks(data);
        // The first chunk is the input array itself, not a copy.
        assertSame(data, chunks.get(0));
        // The second chunk holds a long in native byte order, so it is read back with the buffer
        // set to that order.
        assertEquals(1_000_000_000L, ByteBuffer.wrap(chunks.get(1)).order(ByteOrder.nativeOrder()).getLong());
        assertArrayEquals(OfflineSignals.longToBytes(80_000_000L), chunks.get(2));
    }

    @Test
    public void propertiesParseWithinRangeOrFallBack() {
        // With the property unset, the default 5 comes back.
        assertEquals(5, OfflineSignals.parseIntProperty("signals.test", 5, 0, 10, 0, null));
        System.setProperty("signals.test", "-9223372036854775808");
        assertEquals(Long.MIN_VALUE, OfflineSignals.parseLongProperty("signals.test", 0, Long.MIN_VALUE, 0, 0, null));
        System.setProperty("signals.test", "20");
        // With these arguments, 20 is returned as it is rather than rejected.
        assertEquals(20, OfflineSignals.parseIntProperty("signals.test", 5, 0, 10, 8, null));
    }

    @Test
    public void badPropertiesThrowWithTheirMessages() {
        // "0" is outside 1..10, "9223372036854775808" is one past Long.MAX_VALUE, and "1 2" and
        // "-" are not numbers.
        String[][] cases = {
                {"0", "System property 'signals.test' should be in range 1..10, but is '0'"},
                {"9223372036854775808", "System property 'signals.test' has unrecognized value '9223372036854775808'"},
                {"1 2", "System property 'signals.test' has unrecognized value '1 2'"},
                {"-", "System property 'signals.test' has unrecognized value '-'"},
        };
        // Each value must throw IllegalStateException with exactly its message. The AssertionError
        // from fail is not caught, so a value that parses names itself in the failure.
        for (String[] c : cases) {
            System.setProperty("signals.test", c[0]);
            try {
                OfflineSignals.parseIntProperty("signals.test", 5, 0, 10, 4, null);
                fail(c[0]);
            } catch (IllegalStateException e) {
                assertEquals(c[1], e.getMessage());
            }
        }
    }
}
