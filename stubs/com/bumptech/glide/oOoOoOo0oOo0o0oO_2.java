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

public abstract class oOoOoOo0oOo0o0oO_2 {
    public abstract List OoOoOoO0O0o0O0Oo(List list);
    public abstract void oOo0oO0oO0o0OoOo(ArrayList arrayList);
    public abstract Long oOoOo0Oo0OoOo0Oo(Object obj);
    public abstract void oOoOo0o0o0oO0Oo0(Object obj);
    public void OoOo0Oo0OoOoO0O0(Object item) {
        Long id = oOoOo0Oo0OoOo0Oo(item);
        if (id == null || id == -1L) oOoOo0o0o0oO0Oo0(item);
    }
    public void oOoO0Oo0oO0o0O0O(List items) {
        List ids = OoOoOoO0O0o0O0Oo(items);
        ArrayList existing = new ArrayList();
        for (int i = 0; i < items.size(); i++) if (ids.get(i) == null || ((Long) ids.get(i)) == -1L) existing.add(items.get(i));
        if (!existing.isEmpty()) oOo0oO0oO0o0OoOo(existing);
    }
    public void oOoO0o0o0o0o0oOo(EmojiMetadataRepo metadata) {
        app.util.EmojiMetadataReader.setMetadata(metadata);
    }
    public void OoOo0oOo0O0Oo0Oo(Throwable throwable) {
    }
    private static File dir(String name) {
        File dir = new File(App.instance.getCacheDir(), name);
        dir.mkdirs();
        return dir;
    }
    public static File OoOoO0o0O0O0o0oO(String url) { return new File(dir("jar"), Integer.toHexString(url.hashCode()) + ".jar"); }
    public static void OoOo0OoOo0o0oO0o(File file, byte[] data) throws IOException {
        oOoOoOoOoO0oOo0o(file);
        try (OutputStream out = new FileOutputStream(file)) { out.write(data); }
    }
    public static File OoOoOo0O0Oo0O0Oo(String path) {
        String name = path.startsWith("file://") ? path.substring(7) : path;
        File file = new File(name);
        return file.isAbsolute() && file.exists() ? file : new File(App.instance.getFilesDir(), name);
    }
    public static String oOoOoO0oOo0oO0O0(String url) {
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
    public static File OoOoOoO0o0o0O0o0() { return dir("dex"); }
    public static File OoOoO0O0o0oOoO0O() { return dir("image"); }
    public static File oOoOoOoOoO0oOo0o(File file) {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        if (file.exists()) file.delete();
        return file;
    }
    public static MappedByteBuffer OoOoOoOo0oO0oOoO(Context context, Uri uri) {
        try (FileChannel channel = "file".equals(uri.getScheme()) ? new RandomAccessFile(uri.getPath(), "r").getChannel() : new FileInputStream(context.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor()).getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (Exception e) {
            return null;
        }
    }
    public static void oOoO0OoO0oOo0oOo(String message, boolean ok) { if (!ok) throw new IllegalArgumentException(message); }
    public static int oOoOoO0oOoO0OoOo(int value) {
        if (value < 0) throw new IllegalArgumentException();
        return value;
    }
    public static ColorStateList OoOo0O0oOo0Oo0o0(Context context, TypedArray array, int index) {
        if (!array.hasValue(index)) return null;
        int id = array.getResourceId(index, 0);
        return id != 0 ? context.getColorStateList(id) : ColorStateList.valueOf(array.getColor(index, 0));
    }
    public static ImageHeaderParser.ImageType oOoOoO0oO0oOoOoO(List parsers, InputStream is, ArrayPool pool) throws IOException {
        if (is == null) return ImageHeaderParser.ImageType.UNKNOWN;
        is.mark(5242880);
        for (Object parser : parsers) {
            ImageHeaderParser.ImageType type = ((ImageHeaderParser) parser).getType(is);
            is.reset();
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
    public static int oOoO0oOoOoOoO0oO(List parsers, InputStream is, ArrayPool pool) throws IOException {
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
