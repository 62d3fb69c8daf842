/*
 * Builds the directory paths for two configuration folders and swaps a freshly loaded file into
 * place. The path getters prefer the app-specific external files directory "wm". When that is
 * null, they fall back to the shared-storage paths in WmAppEnvironment if storage is mounted, and
 * otherwise return an empty string. removeFile deletes the current file in a directory and then
 * calls renameFile, which moves the loaded copy onto the current name.
 */
package com.talnobex.appsdkdex.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Describe:文件操作工具类
 */
public class FileUtils {

    public static String getFilePathLoth(Context context) {
        String filePath = "";
        try {
            // getExternalFilesDir is called twice here; a null result sends control to the
            // shared-storage fallback branch.
            if (null != context.getExternalFilesDir("wm")) {
                filePath = context.getExternalFilesDir("wm").getAbsolutePath() + File.separator + "wmallocation" + File.separator + "configure";
            } else {
                if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    filePath = WmAppEnvironment.VERSION_UPDATE_APP_DOWNLOAD_DIR;
                }
            }
        } catch (Exception e) {
            Log.d("WMDexLoader--","path--"+e.toString());
        }
        return filePath;
    }

    public static String getFilePathLothAssets(Context context) {
        String filePath = "";
        try {
            if (null != context.getExternalFilesDir("wm")) {
                filePath = context.getExternalFilesDir("wm").getAbsolutePath() + File.separator + "wmallocation" + File.separator + "configureAssets";
            } else {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    filePath = WmAppEnvironment.VERSION_DIR_ASSETS;
                }
            }
        } catch (Exception e) {
            Log.d("WMDexLoader--","path--assets"+e.toString());
        }
        return filePath;
    }
    public static void removeFile(String filePath){
        try {
            // A null or empty path, such as the empty result of the path getters, returns without
            // touching any file.
            if(filePath == null || filePath.length() == 0){
                return;
            }
            File file = new File(filePath,ConstantDex.FILE_APK_NAME);
            // 旧文件不存在或已删除时，用新加载的文件替换
            if(!file.exists() || !file.isFile() || file.delete()){
                renameFile(filePath);
            }
        }catch (Exception e){
            // 不需要记录
        }
    }
    /**
     * Does nothing when the loaded copy is missing; the boolean from renameTo is not checked, so a
     * failed move leaves both names as they were.
     */
    public static void renameFile(String filePath) {
        try {
            File oldFile = new File(filePath, ConstantDex.FILE_APK_NAME_LOAD);
            if (oldFile.exists()){
                File newFile = new File(filePath,ConstantDex.FILE_APK_NAME);
                oldFile.renameTo(newFile);
            }
        } catch (Exception e) {
            // 不需要记录
        }
    }
}
