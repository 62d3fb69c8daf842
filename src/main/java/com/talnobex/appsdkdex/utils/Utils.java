package com.talnobex.appsdkdex.utils;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Utils {
    /**
     * The lower-case hex MD5 of the text, "" when it can't be taken.
     */
    public static String md5Decode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The version of the downloaded dex as written to configEdition.txt, "" when there is none.
     */
    public static String getDexApkVersion(Context context) {
        String version = WmAppEnvironment.readFromExternalFile(
                FileUtils.getFilePathLoth(context) + File.separator + "configEdition.txt");
        return version == null ? "" : version.trim();
    }
}
