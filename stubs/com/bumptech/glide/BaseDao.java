// Stand-in for a library base class (database insert adapter / metadata-loader callback) with the library's file and check helpers, written from its callers.
package com.bumptech.glide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;

import com.bumptech.glide.load.ImageHeaderParser;
import com.fongmi.android.tv.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import app.ui.EmojiMetadataRepo;
import memory.ArrayPool;

public abstract class BaseDao {
    public abstract List insertAll(List list);
    public abstract void updateAll(ArrayList arrayList);
    public abstract Long insert(Object obj);
    public abstract void update(Object obj);
    public void insertOrUpdate(Object item) {
        Long id = insert(item);
        if (id == null || id == -1L) update(item);
    }
    public void insertOrUpdateAll(List items) {
        List ids = insertAll(items);
        ArrayList existing = new ArrayList();
        for (int i = 0; i < items.size(); i++) if (ids.get(i) == null || ((Long) ids.get(i)) == -1L) existing.add(items.get(i));
        if (!existing.isEmpty()) updateAll(existing);
    }
    public void onLoaded(EmojiMetadataRepo metadata) {
        app.util.EmojiMetadataReader.setMetadata(metadata);
    }
    public void onFailed(Throwable throwable) {
    }
    private static File dir(String name) {
        File dir = new File(App.instance.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }
    public static File jarFile(String url) { return new File(dir("jar"), Integer.toHexString(url.hashCode()) + ".jar"); }
    public static void writeFile(File file, byte[] data) throws IOException {
        resetFile(file);
        try (OutputStream out = new FileOutputStream(file)) { out.write(data); }
    }
    public static File localFile(String path) {
        String name = path.startsWith("file://") ? path.substring(7) : path;
        File file = new File(name);
        return file.isAbsolute() && file.exists() ? file : new File(App.instance.getFilesDir(), name);
    }
    public static String resolveAssetUrl(String url) {
        if (!url.startsWith("assets://")) return url;
        String name = url.substring(9);
        File file = new File(dir("assets"), name.replace('/', '_'));
        try (InputStream in = App.instance.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            file.delete();
        }
        return "file://" + file.getAbsolutePath();
    }
    public static File dexCacheDir() { return dir("dex"); }
    public static File imageCacheDir() { return dir("image"); }
    public static File resetFile(File file) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        if (file.exists()) file.delete();
        return file;
    }
    public static MappedByteBuffer mmap(Context context, Uri uri) {
        try (FileChannel channel = "file".equals(uri.getScheme()) ? new RandomAccessFile(uri.getPath(), "r").getChannel() : new FileInputStream(context.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor()).getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
    public static void checkArgument(String message, boolean ok) { if (!ok) throw new IllegalArgumentException(message); }
    public static int checkArgumentNonnegative(int value) {
        if (value < 0) throw new IllegalArgumentException();
        return value;
    }
    public static ColorStateList getColorStateList(Context context, TypedArray array, int index) {
        if (!array.hasValue(index)) return null;
        int id = array.getResourceId(index, 0);
        return id != 0 ? context.getColorStateList(id) : ColorStateList.valueOf(array.getColor(index, 0));
    }
    /**
     * The pool goes unused and a stream without mark support is not wrapped, so reset can fail.
     * The library wraps such streams in its buffered stream first, both here and in
     * getOrientation.
     */
    public static ImageHeaderParser.ImageType getType(List parsers, InputStream is, ArrayPool pool) throws IOException {
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;
        is.mark(5242880);
        for (Object parser : parsers) {
            ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(is);
            is.reset();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
    public static int getOrientation(List parsers, InputStream is, ArrayPool pool) throws IOException {
        if (is == null) return -1;
        is.mark(5242880);
        for (Object parser : parsers) {
            int orientation = ((ImageHeaderParser) parser).getOrientation(is, pool);
            is.reset();
            if (orientation != -1) return orientation;
        }
        return -1;
    }
}
