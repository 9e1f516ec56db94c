package com.quavatec.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * The folder of that name in the app's external storage, created if it is missing.
     */
    public static File createExternalDir(Context context, String name) {
        File dir = new File(context.getExternalFilesDir(null), name);
        // An existing folder makes this return false; the folder is returned either way.
        dir.mkdirs();
        return dir;
    }
}
