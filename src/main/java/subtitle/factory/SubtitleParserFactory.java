/*
 * One class implements many factory and callback interfaces, and an integer variant fixed at
 * construction picks its behaviour. Variant 6 maps subtitle MIME types to decoders and to track
 * type codes, variant 9 creates Loader view models and variant 17 creates TextRenderer request
 * managers. Other variants fall back to default objects, or reject the call. Under variant 6,
 * supportsFormat, getTrackType and createSubtitleDecoder each list the same nine MIME types, so a
 * type added to one belongs in the other two. Static helpers build a factory from styled
 * attributes, marshal bundles into bytes and build a one-segment path.
 */
package subtitle.factory;

import stream.StreamSource;

import parsing.ParseUtil;

import collection.BundleCollection;

import provider.DecoderProvider;

import media.ParserException;
import media.TrackFormat;

import parser.ParserFactory;

import subtitle.DecoderFactory;

import subtitle.SubtitleParser;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.FragmentManagerViewModel;
import androidx.leanback.widget.PreferenceReleaseListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviderFactory;

import com.bumptech.glide.manager.Lifecycle;

import j$.util.Objects;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;

import bundle.BundleMapper;

import cache.KeyUpdater;

import dvb.DvbSubDecoder;

import app.ui.EmojiMetadataRepo;

import images.TextRenderer;

import loader.Loader;

import mp4.Mp4VttDecoder;

import resources.StyleableAttrs;

import settings.PreferenceStore;

import shape.CornerSize;
import shape.ShapeAppearance;

import ssa.SsaDecoder;

import subrip.SubripDecoder;

import ttml.TtmlDecoder;

import tx3g.Tx3gDecoder;

import viewmodel.ModelExtras;

import vobsub.VobSubDecoder;

import webvtt.VttDecoder;

public class SubtitleParserFactory implements SubtitleRenderer, ParserFactory, DecoderFactory, ViewModelProviderFactory,
        PreferenceReleaseListener, Lifecycle, com.bumptech.glide.manager.RequestManagerFactory, DecoderProvider,
        KeyUpdater {
    /**
     * Set once by either constructor and read by every switch below; the switches match 6, 9 and
     * 17, and any other value takes the default branches.
     */
    public final int variant;

    public SubtitleParserFactory(int variant){
        this.variant = variant;
    }


    public static SubtitleParserFactory fromStyleResource(Context context, int styleResId) {
        // The check gets a false condition when styleResId is 0, and it runs before any attribute
        // is read.
        com.bumptech.glide.BaseDao.checkArgument(
                "Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray attributes =
                context.obtainStyledAttributes(styleResId, StyleableAttrs.CALENDAR_ITEM);
        //noinspection ResourceType
        int left = attributes.getDimensionPixelOffset(0, 0);
        //noinspection ResourceType
        int top = attributes.getDimensionPixelOffset(2, 0);
        //noinspection ResourceType
        int right = attributes.getDimensionPixelOffset(1, 0);
        //noinspection ResourceType
        int bottom = attributes.getDimensionPixelOffset(3, 0);
        // Rect takes left, top, right, bottom, so attribute index 2 supplies top and index 1
        // supplies right, not the other way round.
        Rect padding = new Rect(left, top, right, bottom);
        //noinspection ResourceType
        com.bumptech.glide.BaseDao.getColorStateList(context, attributes, 4);
        //noinspection ResourceType
        com.bumptech.glide.BaseDao.getColorStateList(context, attributes, 9);
        //noinspection ResourceType
        com.bumptech.glide.BaseDao.getColorStateList(context, attributes, 7);
        attributes.getDimensionPixelSize(8, 0);
        ShapeAppearance.builder(
                context,
                attributes.getResourceId(5, 0),
                attributes.getResourceId(6, 0),
                new CornerSize(0)).build();
        // Recycling returns the TypedArray for reuse, so every attribute read has to come before
        // this line.
        attributes.recycle();

        // Variant 26 matches no case, so this factory takes every default branch:
        // createSubtitleDecoder throws IllegalStateException, getTrackType returns 1,
        // supportsFormat returns false and create returns a FragmentManagerViewModel.
        SubtitleParserFactory factory =
                new SubtitleParserFactory(26);
        int paddingLeft = padding.left;
        // The padding values are checked only after the factory is built, and the factory does not
        // store them.
        com.bumptech.glide.BaseDao.checkArgumentNonnegative(paddingLeft);
        com.bumptech.glide.BaseDao.checkArgumentNonnegative(padding.top);
        com.bumptech.glide.BaseDao.checkArgumentNonnegative(padding.right);
        com.bumptech.glide.BaseDao.checkArgumentNonnegative(padding.bottom);
        return factory;
    }


    /**
     * Serializes a batch of bundles together with a long value into a byte array.
     *
     * @param bundles - collection of items converted to bundles
     * @param ackId   - value stored next to the bundles
     */
    public static byte[] serializeBundles(BundleCollection bundles, long ackId)
    {
        // Each element is passed through the mapper and cast to Bundle, so a mapper result of any
        // other type throws ClassCastException in the loop.
        BundleMapper mapper = new BundleMapper(15);

        ArrayList<Bundle> bundleList = new ArrayList<>(bundles.size());
        Iterator iterator = bundles.iterator();
        while (iterator.hasNext()) {
            bundleList.add((Bundle) mapper.apply(iterator.next()));
        }

        // A reader of these bytes must use the same keys: "c" for the bundle list and "d" for
        // ackId. An empty collection still writes an empty list under "c".
        Bundle coreBundle = new Bundle();
        coreBundle.putParcelableArrayList("c", bundleList);
        coreBundle.putLong("d", ackId);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(coreBundle);

        // marshall must run before recycle, because recycle hands the pooled Parcel back for
        // reuse.
        byte[] serialized = parcel.marshall();
        parcel.recycle();
        return serialized;
    }


    /**
     * The path is one open segment from the start point to the end point; it is not closed.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }


    public com.bumptech.glide.RequestManager createRenderer(com.bumptech.glide.Glide glide,
            Lifecycle lifecycle, SubtitleParserFactory factory, Context context) {
    // Both branches receive the same four arguments; only the variant decides the concrete type.
    switch (variant) {
        case 17:
            return new TextRenderer(glide, lifecycle, factory,context);
        default:
            return new com.bumptech.glide.RequestManager(glide, lifecycle, factory,context);
    }
  }

    @Override
    public SubtitleParser createSubtitleDecoder(TrackFormat format) {
    switch (variant) {
        case 6:
            // A null MIME type skips the inner switch and reaches the throw, whose message then
            // ends in "null".
            String mimeType = format.mimeType;
            if (mimeType != null) {
                switch (mimeType) {
                    case "text/x-ssa":
                        return new SsaDecoder(format.initializationData);
                    case "text/vtt":
                        return new VttDecoder(1);
                    case "application/x-mp4-vtt":
                        return new Mp4VttDecoder(0);
                    case "application/x-subrip":
                        return new SubripDecoder();
                    case "application/x-quicktime-tx3g":
                        return new Tx3gDecoder(format.initializationData);
                    case "application/pgs":
                        return new EmojiMetadataRepo(20);
                    case "application/vobsub":
                        return new VobSubDecoder(format.initializationData);
                    case "application/dvbsubs":
                        return new DvbSubDecoder(format.initializationData);
                    case "application/ttml+xml":
                        return new TtmlDecoder();
                }
            }
            // The capacity is the prefix length plus the length of the MIME text. For "text/plain"
            // the message is "Unsupported MIME type: text/plain".
            throw new IllegalArgumentException((new StringBuilder("Unsupported MIME type: ".length() + String.valueOf(mimeType).length()).append("Unsupported MIME type: ").append(mimeType).toString()));
        default:
            // Every variant but 6 throws, whatever the format.
            throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }
  }

    public boolean acceptsText(CharSequence charSequence) {
        return false;
    }

    @Override
    public Object readFirstLine(Uri uri, StreamSource streamSource) throws ParserException {
        try {
            // Only the first line of the stream is read and handed to ParseUtil.parseLine; the
            // rest is left unread.
            return ParseUtil.parseLine(new BufferedReader(new InputStreamReader(streamSource)).readLine());
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, leaves through sneakyThrow
            // unchanged. Writing throw here lets the compiler see that the method cannot fall
            // through.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void release(PreferenceStore preferences) {
    }
    @Override
    public Object create() {
        // Each call returns a new, empty list.
        return new ArrayList();
    }


    @Override
    public ViewModel create(Class modelClass, ModelExtras extras) {
       // Both branches delegate to create(Class), which does its own variant switch; extras is not
       // used.
       switch (variant) {
           case 9:
               return create(modelClass);
           default:
               return create(modelClass);
       }
    }


    @Override
    public void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        // A listener is started as soon as it is added, and removeListener does nothing, so no
        // listener is kept.
        listener.onStart();
    }

    @Override
    public void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {

    }

    @Override
    public int getTrackType(TrackFormat format) {
        // Under variant 6 the nine supported types split into code 1 and code 2; an unknown or
        // null type throws.
        switch (variant) {
        case 6:
            String mimeType = format.mimeType;
            if (mimeType != null) {
                switch (mimeType) {
                    case "text/vtt":
                    case "text/x-ssa":
                    case "application/x-subrip":
                    case "application/ttml+xml":
                        return 1;
                    case "application/x-mp4-vtt":
                    case "application/x-quicktime-tx3g":
                    case "application/pgs":
                    case "application/vobsub":
                    case "application/dvbsubs":
                        return 2;
                }
            }
            throw new IllegalArgumentException((new StringBuilder("Unsupported MIME type: ".length() + String.valueOf(mimeType).length()).append("Unsupported MIME type: ").append(mimeType).toString()));
        default:
            // Every other variant returns 1 for any format, without reading mimeType.
            return 1;
       }
    }

    @Override
    public void updateDigest(byte[] bytes, Object value, MessageDigest messageDigest) {

    }

    @Override
    public boolean supportsFormat(TrackFormat format) {
        switch (variant) {
        case 6:
            String mimeType = format.mimeType;
            // Objects.equals makes a null MIME type return false here, whereas getTrackType and
            // createSubtitleDecoder throw for it.
            return Objects.equals(mimeType, "text/x-ssa")
                    || Objects.equals(mimeType, "text/vtt")
                    || Objects.equals(mimeType, "application/x-mp4-vtt")
                    || Objects.equals(mimeType, "application/x-subrip")
                    || Objects.equals(mimeType, "application/x-quicktime-tx3g")
                    || Objects.equals(mimeType, "application/pgs")
                    || Objects.equals(mimeType, "application/vobsub")
                    || Objects.equals(mimeType, "application/dvbsubs")
                    || Objects.equals(mimeType, "application/ttml+xml");
        default:
            return false;
      }
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES requests the signing certificates; a package that is not installed raises
        // NameNotFoundException to the caller.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }


    @Override
    public ViewModel create(Class cls) {
        // The requested class is not read: variant 9 gives a Loader and all others a
        // FragmentManagerViewModel built with true.
        switch (variant) {
        case 9:
            return new Loader();
        default:
            return new FragmentManagerViewModel(true);
      }
    }

    private final void consume(Object obj) {

  }

    /**
     * Only variant is kept; first and second are not stored.
     */
    public SubtitleParserFactory(Object first, Object second, int variant) {
        this.variant = variant;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, and T resolves to an unchecked type at the call site, so checked
        // exceptions pass without a throws clause. The method never returns normally.
        throw (T) thrown;
    }

}
