/*
 * Reads raw resources through FileManager using the stored Context, so callers need to pass only
 * the resource id.
 */
package com.melsaro.mobilepoker.core;

import android.content.Context;

import com.melsaro.mobilepoker.theme.FileManager;

public class SystemFileReader {

    private final FileManager fileManager;
    private final Context context;

    public SystemFileReader(final Context context) {
        this.fileManager = new FileManager();
        this.context = context;
    }

    public String readRaw(final int resId) {
        return fileManager.readRaw(context, resId);
    }

}
