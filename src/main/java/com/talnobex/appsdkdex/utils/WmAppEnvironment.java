/*
 * Holds shared-storage fallback paths and reads or writes a whole text file at a given path.
 * SD_CARD_DIR is evaluated once when the class loads, and the two directory paths are built on it;
 * FileUtils uses them when the app-specific directory is unavailable. Both file methods close
 * their stream in finally and keep failures inside.
 */
package com.talnobex.appsdkdex.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WmAppEnvironment {


    public static String SD_CARD_DIR = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    public static String VERSION_UPDATE_APP_DOWNLOAD_DIR = SD_CARD_DIR + "wmallocation" + File.separator + "configure";
    public static String VERSION_DIR_ASSETS = SD_CARD_DIR + "wmallocation" + File.separator + "configureAssets";

    public static String readFromExternalFile(String path) {
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(path);
            // Bytes are decoded with the platform default charset, the same default that getBytes
            // uses in storeToExternalFile.
            return new String(ByteStreams.toByteArray(fs));
        } catch (Exception e) {
            // 读取失败时返回 null
        } finally {
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    Log.d("WmDexLoader--", "IOExceptions--" + e.toString());
                }
            }
        }
        return null;
    }

    public static void storeToExternalFile(String path, String content) {
        FileOutputStream fos = null;
        try {
            // FileOutputStream truncates an existing file, so content replaces it instead of being
            // appended; the parent directory must already exist.
            fos = new FileOutputStream(path);
            fos.write(content.getBytes());
        } catch (Exception e) {
            // 写入失败时忽略
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.d("WmDexLoader--", "IOException--" + e.toString());
                }
            }
        }

    }
}
