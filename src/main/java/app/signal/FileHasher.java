/*
 * Computes one digest, requested as SHA256, over the bytes of all given files read in list order,
 * so both their contents and their order affect the result. Each file is streamed through one
 * shared 8 KB buffer and closed whether reading succeeds or fails. The digest is returned as
 * URL-safe Base64 with no padding or line breaks.
 */
package app.signal;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class FileHasher {
    public static String hashFiles(List<File> files) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192]; // 8kb buffer.

        for (File file : files) {
            InputStream inputStream = new FileInputStream(file);

            try {
                int numRead;
                do {
                    // read returns -1 only at end of stream, and the check below skips zero-length
                    // reads.
                    numRead = inputStream.read(buffer);
                    if (numRead > 0) {
                        messageDigest.update(buffer, 0, numRead);
                    }
                } while (numRead != -1);
            } catch (Throwable e) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
                // The original error is rethrown after closing, so a failure in close cannot
                // replace it.
                throw e;
            }
            inputStream.close();
        }

        return Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
