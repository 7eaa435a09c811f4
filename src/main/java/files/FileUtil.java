/*
 * Measures file and folder sizes and names the wallpaper file for each index.
 */
package files;

import com.fongmi.android.tv.App;

import java.io.File;

public final class FileUtil {
    /**
     * Sums recursively: a folder holding 10- and 20-byte files plus a subfolder with a 5-byte file
     * gives 35; null, missing or unlistable entries count as 0.
     */
    public static long getSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += getSize(child);
        return size;
    }

    /**
     * Index 2 maps to wallpaper_2 in the app's files folder.
     */
    public static File getWallFile(int index) {
        return new File(App.context.getFilesDir(), "wallpaper_" + index);
    }
}
