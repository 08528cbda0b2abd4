package com.zalrenix.lalifa.utils;

import com.zalrenix.lalifa.AppApplication;

import java.io.File;

/**
 * 文件路径
 */
public class FileUtils {

    /** The app's own folder on external storage (its files folder when there is none), ending in a separator. */
    public static String getSDRoot() {
        File dir = AppApplication.getInstance().getExternalFilesDir(null);
        // External storage can be unavailable and give null. The internal files folder is used
        // then.
        if (dir == null) dir = AppApplication.getInstance().getFilesDir();
        // The result is not checked. mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
