/*
 * Checks that FileHasher.hashFiles feeds the files' bytes to SHA-256 in list order and encodes the
 * digest as URL-safe Base64 without line wraps or padding. "ab" then "c" hashes like "abc", and
 * swapping the files, which hashes "cab", changes the result.
 */
package app.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileHasherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void hashesFilesInListOrder() throws Exception {
        File a = folder.newFile("a");
        File b = folder.newFile("b");
        Files.write(a.toPath(), "ab".getBytes());
        Files.write(b.toPath(), "c".getBytes());
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("abc".getBytes());
        String expected = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        String hash = FileHasher.hashFiles(Arrays.asList(a, b));
        assertEquals(expected, hash);
        // A 32-byte digest is 256 bits, which takes 43 six-bit characters once padding is dropped.
        assertEquals(43, hash.length());
        assertNotEquals(hash, FileHasher.hashFiles(Arrays.asList(b, a)));
    }
}
