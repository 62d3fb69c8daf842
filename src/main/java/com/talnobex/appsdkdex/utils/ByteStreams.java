/*
 * Copies an input stream to an output stream in 4096-byte chunks, and collects a whole stream into
 * a byte array. Both methods log and swallow exceptions, so a failed read yields whatever was
 * copied up to that point instead of an error.
 */
package com.talnobex.appsdkdex.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteStreams {
    /**
     * Returns the number of bytes written before end of stream or before the first exception.
     */
    public static long copy(InputStream inputStream, OutputStream outputStream) {
        long count = 0;
        try {
            byte[] byteArr = new byte[4096];
            while (true) {
                int read = inputStream.read(byteArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(byteArr, 0, read);
                count += read;
            }
        } catch (Exception e) {
            Log.d("WmDexLoader--", "copy--" + e.toString());
        }
        return count;
    }

    public static byte[] toByteArray(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            copy(inputStream, byteArrayOutputStream);
        } catch (Exception e) {
            Log.d("WmDexLoader--", "bute--" + e.toString());
        }
        return byteArrayOutputStream.toByteArray();
    }
}
