/*
 * Holds app-wide static settings: list and pair separators, a default size, grid counts, and an
 * external storage path built when the class loads.
 */
package com.privazo.solution.vocabulary.diamond.settings;

import android.graphics.Color;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public final class AppConfig {
    public static String listSeparator = ";";
    public static String pairSeparator = "::";
    public static int defaultSize = 14;
    public static int spanCount = 3;
    public static int columnCount = 2;

    static {
        Color.rgb(0xFF, 0x66, 0x00);
        Color.parseColor("#E1E1E1");
        Color.parseColor("#000000");
    }

    private static String fileSeparator = File.separator;
    private static String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath() + fileSeparator;
    private static String externalSdDir = "external_sd" + fileSeparator;

    static {
        // Only on the device model "SC-02B" does the storage path gain an extra "external_sd"
        // directory, which ends with the file separator.
        if ("SC-02B".equals(Build.MODEL)) {
            externalDir += externalSdDir;
        }
        StringBuffer stringBuffer = new StringBuffer(externalDir);
        stringBuffer.append("dnomaid.yralubacov.noitulos.oik.moc");
        stringBuffer.append(fileSeparator);
    }
}
