package com.talnobex.appsdkdex;

import android.content.Context;
import android.util.Log;

import com.talnobex.appsdkdex.utils.ConstantDex;
import com.talnobex.appsdkdex.utils.FileUtils;
import com.talnobex.common.IAdLoader;

import dalvik.system.DexClassLoader;

import java.io.File;

/**
 * Loads the dex module's ad loader.
 */
public class AdLoaderFactory {
    private static final String LOADER_CLASS = "com.talnobex.dex.AdLoaderImpl";

    /**
     * Starts the module when it isn't, then loads the loader out of the downloaded dex, or out of
     * the local copy when there is none; null when it can't be loaded.
     */
    public static IAdLoader getAdLoader(Context context, String appToken, String appKey) {
        try {
            if (!WmDexLoader.isInited()) {
                WmDexLoader.initWMADModule(context, appToken, appKey);
            }
            File dex = new File(FileUtils.getFilePathLoth(context), ConstantDex.FILE_APK_NAME);
            if (!dex.isFile()) {
                dex = new File(FileUtils.getFilePathLothAssets(context), ConstantDex.FILE_LOCAL_APK_NAME);
            }
            DexClassLoader loader = new DexClassLoader(dex.getAbsolutePath(),
                    context.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath(), null, context.getClassLoader());
            return (IAdLoader) loader.loadClass(LOADER_CLASS).newInstance();
        } catch (Throwable e) {
            Log.d("AdLoaderFactory", "getAdLoader--" + e.toString());
            return null;
        }
    }
}
