/*
 * Bundles many unrelated helpers into one class. Each constructor fixes a numeric kind and fills
 * the three untyped slots (holder, first and second) with one particular set of collaborators, and
 * each method casts those slots back to the types that one constructor stored. The kind 23 layout
 * (an EmojiMetadataRepo of jar loaders and Java spiders, a PyLoader and a JsLoader) serves
 * loadSpider, loadSpiderPair and proxyLocal. The kind 29 layout (URL, target File,
 * DownloadCallback) serves refreshSpider, downloadFile and writeBody; kind 3 serves hasNextLine
 * and readLine; kind 2 serves prepare and getCurrentInputPosition; kind 4 backs the image-reader
 * methods; kind 7 backs acquire and release. A method is meant only for instances built with its
 * matching layout, since on others its casts and dereferences can throw, and first and second also
 * carry state between calls, such as a lookahead line, the chosen extractor and the current
 * extractor input.
 */
package app.spider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.PyLoader;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.leanback.widget.PresenterSelectorEntry;

import assertion.Assertions;

import audio.AudioFormat;
import audio.AudioProcessor;
import audio.SpeedProcessor;

import back.Api33BackCallback;
import back.Api34BackCallback;
import back.BackDispatcher;

import binding.ViewBinding;

import bitmap.BitmapResource;
import bitmap.BufferedStream;
import bitmap.ImageReader;

import boot.AppBoot;

import bytes.BitmapBytesTranscoder;

import callback.DownloadCallback;

import collect.FixedList;
import collect.ListBuilder;
import collect.ListFactory;
import collect.ListTransforms;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.fongmi.android.tv.App;
import com.fongmi.android.tv.R;
import com.fongmi.android.tv.bean.Button;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.activity.FailureRunnable;
import com.fongmi.android.tv.ui.activity.ProgressRunnable;
import com.fongmi.android.tv.ui.adapter.ButtonAdapter;
import com.fongmi.android.tv.ui.adapter.TextAdapter;
import com.fongmi.android.tv.ui.custom.CustomLeftRightLayout;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.google.android.material.slider.Slider;
import com.undcover.freedom.pyramid.Loader;

import common.Preconditions;
import common.SourceStream;

import callbacks.TaskEvent;

import dalvik.system.DexClassLoader;

import databinding.FrameBinding;
import app.ui.binding.RecyclerBinding;

import dialog.DialogBuilder;

import encode.Encoder;

import engine.Resource;
import engine.WriteOptions;
import engine.WriteSource;

import extractor.DefaultExtractorInput;
import extractor.Extractor;
import extractor.ExtractorOutput;
import extractor.ExtractorsFactory;
import extractor.TrackOutput;

import functions.NameFunction;

import gif.GifDrawable;

import helper.ValueNode;

import java.util.concurrent.ConcurrentHashMap;

import app.ui.EmojiMetadataRepo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import js.JsLoader;

import listener.SliderCallback;
import listener.SliderListener;

import loader.BaseLoader;

import logging.Logger;

import master.flame.danmaku.ui.widget.DanmakuView;

import media.Format;
import media.FormatBuilder;
import media.MimeTypes;

import memory.ArrayPool;
import memory.BitmapPool;

import model.ModelHolder;

import net.OkHttp;

import okhttp3.Request;
import okhttp3.Response;

import options.Options;

import org.greenrobot.eventbus.ThreadMode;

import pooling.Pool;

import pool.PoolFactory;
import pools.Poolable;
import pools.Resetter;

import res.ResUtil;

import sink.AudioListener;
import sink.SkippingProcessor;
import sink.StreamCallback;

import source.SourceOutput;
import source.UnrecognizedFormatException;

import activity.BaseActivity;
import support.LocationState;

import task.DownloadRunnable;

import text.Joiner;

import track.FormatWriter;
import track.SeiQueue;

import transcode.GifBytesTranscoder;
import transcode.ResourceTranscoder;

import ts.TrackIdGenerator;

import upstream.DataReader;

import util.Util;

import views.ViewFinder;

/**
 * Implements ImageReader, ViewBinding and ResourceTranscoder. Each interface method only works
 * when the slots hold the types that method casts to, so the constructor used decides which
 * interfaces are usable.
 */
public final class SpiderHolder implements ImageReader, ViewBinding, ResourceTranscoder {

    /**
     * Not final because several methods reassign them after construction: hasNextLine and readLine
     * move lines through second, and prepare stores the chosen extractor in first and the latest
     * input in second.
     */
    public Object first, second;
    public static SpiderHolder instance;
    /**
     * Read by getRoot and toString to pick a branch. Most constructors hard-code it, while the
     * generic, BaseActivity and Activity constructors take it from the caller.
     */
    public final int kind;
    public final Object holder;
    
    /**
     * Generic form in which the caller decides what each slot holds. buildUrl, transcode and the
     * getRoot kinds 8 to 13 read slots that only this constructor can set to their expected types,
     * so the arguments must match the casts in the method that will be called.
     */
    public SpiderHolder(Object holder, Object first, Object second, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.first = first;
        this.second = second;
    }

    public SpiderHolder(int kind){
        this.kind = kind;
        // Kind 23 builds the spider-loading trio used by loadSpider, proxyLocal and
        // loadSpiderPair. Any other kind value gets PresenterSelectorEntry objects instead.
        switch (kind) {
            case 23:
                holder = new EmojiMetadataRepo(19);
                first = new PyLoader(24);
                second = new JsLoader(11);
                break;
            default:
                holder = new PresenterSelectorEntry(1);
                // first and second are assigned the same instance, so a change made through one
                // slot is visible through the other.
                second = first = new PresenterSelectorEntry(0);
                break;
        }
    }
       
    /**
     * Kind 3 line source. Lines waiting in the queue are served before the reader is touched, and
     * second stays null here so that the first hasNextLine call fetches a line.
     */
    public SpiderHolder(ArrayDeque queue, BufferedReader reader) {
        this.kind = 3;
        first = queue;
        holder = reader;
    }
    
    /**
     * Kind 6 closed-caption setup. The TrackOutput array has one empty slot per format, and
     * fillCaptions fills it at matching indexes, so the format list must not change size
     * afterwards.
     */
    public SpiderHolder(List formats){
        this.kind = 6;
        holder = formats;
        first = new TrackOutput[formats.size()];
        // The TaskEvent is given this instance, so the SeiQueue can call back into this holder.
        second = new SeiQueue(new TaskEvent(this, 4));
    }

    /**
     * Kind 0 wires a GestureDetector to the danmaku view's context through a GestureListener that
     * refers back to this holder. second is a RectF kept for reuse rather than allocated per
     * event.
     */
    public SpiderHolder(DanmakuView view){        
        this.kind = 0;
        GestureListener listener = new GestureListener(this);
        first = view;
        second = new RectF();
        holder = new GestureDetector(view.getContext(), listener);
    }

    public SpiderHolder(BackDispatcher dispatcher, View view) {
        this.kind = 15;
        int sdk = Build.VERSION.SDK_INT;
        // Picks the back callback by platform level: SDK 34 and above get Api34BackCallback, SDK
        // 33 gets Api33BackCallback, and anything older leaves holder null, so users of this
        // instance must allow for a null callback.
        holder = sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new Api34BackCallback() : sdk >= Build.VERSION_CODES.TIRAMISU ? new Api33BackCallback() : null;
        first = dispatcher;
        second = view;
    }

    /**
     * Kind 24 only stores a name, the event type and the ThreadMode. No method shown reads them.
     */
    public SpiderHolder(String name, Class eventType, ThreadMode threadMode){
        
        this.kind = 24;
        
        holder = name;
        first = threadMode;
        second = eventType;
    }
    
    /**
     * Kind 29 download job. first is the URL, holder is the destination file that writeBody
     * overwrites, and second is the callback that refreshSpider checks for null.
     */
    public SpiderHolder(String url, File file, DownloadCallback callback) {
        this.kind = 29;
        first = url;
        holder = file;
        second = callback;
    }
    
    /**
     * Kind 5 keeps a context, the LocationManager and a fresh LocationState. No method shown uses
     * them.
     */
    public SpiderHolder(Context context, LocationManager locationManager) {
        this.kind = 5;
        this.second = new LocationState();
        this.holder = context;
        this.first = locationManager;
    }

    /**
     * Kind 2 leaves first and second null. prepare fills first with the selected extractor once,
     * and fills second with a new input on every call.
     */
    public SpiderHolder(ExtractorsFactory extractorsFactory){
        this.kind = 2;
        this.holder = extractorsFactory;
    }

    /**
     * Kind 21 starts a linked list whose head node is a sentinel. toString begins printing at
     * head.next, so the head's own value never appears, and second starts out pointing at that
     * same head.
     */
    public SpiderHolder(String className){
        
        this.kind = 21;
        
        this.first = new ValueNode(28, false);
        this.second = this.first;
        this.holder = className;        
    }
    
    public SpiderHolder(AudioProcessor[] audioProcessors){
        
        this.kind = 17;
        
        // The two processors are created here, stored in first and second for direct access, and
        // also appended to the processor chain below.
        SkippingProcessor skippingProcessor = new SkippingProcessor();
        SpeedProcessor speedProcessor = new SpeedProcessor();
        // Neutral start: speed and pitch of 1.0, every format NOT_SET, empty buffers and an output
        // sample rate of -1.
        speedProcessor.speed = 1.0F;
        speedProcessor.pitch = 1.0F;
        speedProcessor.pendingInputFormat = AudioFormat.NOT_SET;
        speedProcessor.pendingOutputFormat = AudioFormat.NOT_SET;
        speedProcessor.inputFormat = AudioFormat.NOT_SET;
        speedProcessor.outputFormat = AudioFormat.NOT_SET;        
        speedProcessor.buffer = AudioProcessor.EMPTY_BUFFER;
        speedProcessor.shortBuffer = AudioProcessor.EMPTY_BUFFER.asShortBuffer();
        speedProcessor.outputBuffer = AudioProcessor.EMPTY_BUFFER;       
        speedProcessor.pendingOutputSampleRate = -1; 
        
        // The chain has room for the caller's processors plus two. For example, 3 passed in give
        // an array of 5, with the SkippingProcessor at index 3 and the SpeedProcessor at index 4,
        // so both always run after the caller's processors.
        holder = new AudioProcessor[2 + audioProcessors.length];        
        // arraycopy accepts the Object-typed holder because its runtime type is AudioProcessor[].
        System.arraycopy(audioProcessors, 0, holder, 0, audioProcessors.length);
        
        first = skippingProcessor; 
        second = speedProcessor; 
        
        ((AudioProcessor []) holder)[audioProcessors.length + 0] =  skippingProcessor;
        ((AudioProcessor []) holder)[audioProcessors.length + 1] =  speedProcessor;
    }
    
    /**
     * Kind 4 image source. The stream is wrapped in an InputStreamRewinder so that getType,
     * getImageOrientation and decodeBitmap can each rewind and read the same bytes from the start.
     */
    public SpiderHolder(SourceStream stream, ArrayList parsers, ArrayPool arrayPool){
        
        this.kind = 4;
        
        // Only the pool and the parser list are checked up front. A null stream is not caught
        // here.
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.first = arrayPool;
        Preconditions.checkNotNull(parsers, "Argument must not be null");
        second = parsers;
        InputStreamRewinder rewinder = new InputStreamRewinder(stream, arrayPool);
        holder = rewinder;
    }

    /**
     * Kind 20 only stores three collaborators, with the factory in second, the encoder in first
     * and the options in holder.
     */
    public SpiderHolder(WriteSource mediaParserFactory, Encoder mediaParserExtractorAdapter, WriteOptions mediaParserOutputConsumer){
        this.kind = 20;
        this.second = mediaParserFactory;        
        this.first = mediaParserExtractorAdapter;
        this.holder = mediaParserOutputConsumer;
    }

    public SpiderHolder(BaseActivity activity, int kind) {
        this.kind = kind;
        // Kind 28 builds the speed dialog and every other kind builds the generic slider dialog.
        // The activity must implement SliderCallback or SliderListener respectively, otherwise the
        // cast into first throws ClassCastException.
        switch (kind) {
            case 28: {
                first = (SliderCallback) activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_speed, null, false);
                Slider slider = (Slider) ViewFinder.findChildViewById(view, R.id.slider);
                // Fails fast with the resource name of the missing id, in the same way generated
                // view bindings do, rather than leaving a null slider in the binding.
                if (slider == null) {
                    String resourceName = view.getResources().getResourceName(R.id.slider);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                FrameLayout layout = (FrameLayout) view;
                holder = new FrameBinding(layout, slider, 5);
                second = new DialogBuilder(activity).setView(layout).create();
                // The return exits the constructor so the other branch is never reached.
                return;
            }
            default: {
                first = (SliderListener) activity;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_slider, null, false);
                Slider slider = (Slider) ViewFinder.findChildViewById(view, R.id.slider);
                if (slider == null) {
                    String resourceName = view.getResources().getResourceName(R.id.slider);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                FrameLayout layout = (FrameLayout) view;
                holder = new FrameBinding(layout, slider, 2);
                second = new DialogBuilder(activity).setView(layout).create();
                return;
            }
        }
    }

    public SpiderHolder(Activity activity, int kind) {
        this.kind = kind;
        // Kind 27 shows a list of five fixed text options loaded from string resources. Every
        // other kind shows the button list from Button.sortedAll. Both layouts must contain a
        // CustomRecyclerView with id recycler.
        switch (kind) {
            case 27: {
                TextAdapter adapter = new TextAdapter();
                ArrayList list = new ArrayList<>();
                // The list is attached to the adapter before it is filled, and the strings are
                // added to that same list object, so the adapter ends up holding all five.
                adapter.items = list;
                list.add(ResUtil.getString(R.string.text_option_1));
                list.add(ResUtil.getString(R.string.text_option_2));
                list.add(ResUtil.getString(R.string.text_option_3));
                list.add(ResUtil.getString(R.string.text_option_4));
                list.add(ResUtil.getString(R.string.text_option_5));
                first = adapter;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_text, null, false);
                CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
                if (recyclerView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.recycler);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                LinearLayout layout = (LinearLayout) view;
                holder = new RecyclerBinding(layout, recyclerView, 2);
                second = new DialogBuilder(activity).setView(layout).create();
                return;
            }
            default: {
                ButtonAdapter adapter = new ButtonAdapter();
                adapter.items = Button.sortedAll();
                adapter.fromPosition = -1;
                adapter.toPosition = -1;
                first = adapter;
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_button, null, false);
                CustomRecyclerView recyclerView = (CustomRecyclerView) ViewFinder.findChildViewById(view, R.id.recycler);
                if (recyclerView == null) {
                    String resourceName = view.getResources().getResourceName(R.id.recycler);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                LinearLayout layout = (LinearLayout) view;
                holder = new RecyclerBinding(layout, recyclerView, 0);
                second = new DialogBuilder(activity).setView(layout).create();
                return;
            }
        }
    }

    /**
     * Kind 7 object pool. acquire and release combine the pool in second, the factory in holder
     * and the resetter in first.
     */
    public SpiderHolder(Pool pool, PoolFactory factory, Resetter resetter) {
        this.kind = 7;
        this.second = pool;
        this.holder = factory;
        this.first = resetter;
    }

    public SpiderHolder(AudioListener listener) {
        this.kind = 18;
        this.second = listener;
        // Looper.myLooper() is null on a thread without a Looper, so this constructor is meant to
        // run on a Looper thread such as the main thread, and messages from the handler run there.
        this.holder = new Handler(Looper.myLooper());
        this.first = new StreamCallback(this);
    }

    /**
     * Chooses the engine from the api string: containing ".py" selects Python, otherwise
     * containing ".js" selects JavaScript, otherwise starting with "csp_" selects a Java class
     * from the jar. Any other api gives a SpiderNull. Each engine caches the initialised spider so
     * later calls return the same instance, and any Throwable while loading turns into a
     * SpiderNull instead of propagating.
     */
    public Spider loadSpider(String key, String api, String ext, String jar) {
        boolean js = api.contains(".js");
        boolean py = api.contains(".py");
        boolean java = api.startsWith("csp_");
        if (py) {
            PyLoader pyHolder = (PyLoader) first;
            ConcurrentHashMap spiders = (ConcurrentHashMap) pyHolder.spiders;
            try {
                // Python spiders are cached by the site key alone, and init runs only on the first
                // load for that key.
                if(spiders.containsKey(key)){
                    return (Spider) spiders.get(key);
                }                 
                com.undcover.freedom.pyramid.Spider spider = ((Loader) pyHolder.loader).spider(App.context, api);
                spider.init(App.context, ext);
                spiders.put(key, spider);
                return spider;
            } catch (Throwable e) {
                // The extra error log through Logger only happens when the "debug" preference is
                // true. The stack trace is printed in both cases.
                if (com.bumptech.glide.PrefsPresenterSelector.getBoolean("debug", false)) Logger.tag("Python-Throwable").error(e, e.getMessage());
                e.printStackTrace();
                return new SpiderNull();
            }
        } else if (js) {
            JsLoader jsHolder = (JsLoader) second;
            try {
                ConcurrentHashMap spiders = (ConcurrentHashMap) jsHolder.spiders;
                if(spiders.containsKey(key)){
                    return (Spider) spiders.get(key);
                }
                // JS spiders also receive a DexClassLoader for the site's jar, taken from the
                // shared BaseLoader rather than from this instance. The jar is parsed only when
                // its hashed key is missing from primary, after which the loader is read from
                // primary under that same key.
                EmojiMetadataRepo loaderHolder = (EmojiMetadataRepo) BaseLoader.instance.jarLoader;
                ConcurrentHashMap loaders = (ConcurrentHashMap) loaderHolder.primary;
                DexClassLoader loader = null;
                try {
                    String jarKey = Util.hashKey(jar);
                    if (!loaders.containsKey(jarKey)) {
                        loaderHolder.parseJar(jarKey, jar);
                    }
                    loader = (DexClassLoader) loaders.get(jarKey);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                com.fongmi.quickjs.crawler.Spider spider = new com.fongmi.quickjs.crawler.Spider(key, api, loader);
                spider.init(App.context, ext);
                spiders.put(key, spider);
                return spider;
            } catch (Throwable e) {
                e.printStackTrace();
                return new SpiderNull();
            }
        } 
        else if (java) {
            EmojiMetadataRepo loaderHolder = (EmojiMetadataRepo) this.holder;
            try {
                String jarKey = Util.hashKey(jar);
                // Java spiders are cached under the jar hash followed by the site key. The same
                // site key used with two different jars therefore gets two separate instances, for
                // example jar hash "ab12" and key "demo" give "ab12demo".
                String spiderKey = jarKey + key;
                ConcurrentHashMap spiders = (ConcurrentHashMap) loaderHolder.tertiary;
                if(spiders.containsKey(spiderKey)){
                    return (Spider) spiders.get(spiderKey);
                }
                ConcurrentHashMap loaders = (ConcurrentHashMap) loaderHolder.primary;
                if(!loaders.containsKey(jarKey)){
                    loaderHolder.parseJar(jarKey, jar);
                }
                DexClassLoader classLoader = (DexClassLoader) loaders.get(jarKey);
                // The class name is whatever follows the first "csp_" under the fixed package, so
                // an api of "csp_Demo" loads com.github.catvod.spider.Demo. newInstance on the
                // next line needs an accessible no-argument constructor.
                Class<?> cls = classLoader.loadClass("com.github.catvod.spider." + api.split("csp_")[1]);
                Spider spider = (Spider) cls.newInstance();
                spider.init(App.context, ext);
                spiders.put(spiderKey, spider);
                return spider;
            } catch (Throwable e) {
                e.printStackTrace();
                return new SpiderNull();
            }
        } else {
            return new SpiderNull();
        }
    }
    
    /**
     * Routes a local proxy request by params "do": "js" or "py" go to a spider of that engine, and
     * anything else goes to the static proxy methods registered for jars. Without a siteKey, the
     * engine's most recent key recorded by loadSpiderPair is used, and with one, createSpider
     * resolves the site. Every failure is only printed, so the result is null when nothing could
     * answer.
     */
    public Object[] proxyLocal(Map params) {
        Object[] proxyLocal = null;
        Spider spider = null;
        if("js".equals(params.get("do"))){
            JsLoader jsHolder = (JsLoader) second;
            try {
                if(!params.containsKey("siteKey")){
                    // If no JS spider was ever recorded or cached under the recent key, the lookup
                    // yields null and the call below throws NullPointerException, which the catch
                    // swallows.
                    spider = (Spider) ((ConcurrentHashMap) jsHolder.spiders).get(jsHolder.recent);
                } else {
                    spider = SpiderHolder.createSpider(params);
                }
                proxyLocal = spider.proxyLocal(params); 
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        else if("py".equals(params.get("do"))){
            PyLoader pyHolder = (PyLoader) first;
            try {
                if(!params.containsKey("siteKey")){
                    spider = (Spider) ((ConcurrentHashMap) pyHolder.spiders).get((String) pyHolder.recent);
                } else {
                    spider = SpiderHolder.createSpider(params);
                }
                proxyLocal = spider.proxyLocal(params); 
            } catch (Throwable e) {
                if (com.bumptech.glide.PrefsPresenterSelector.getBoolean("debug", false)) Logger.tag("Python-Throwable").error(e, e.getMessage());
                e.printStackTrace();
            }
        }
        else {
            // For Java sites, secondary maps a jar hash to a static proxy Method, and quaternary
            // holds the hash of the current jar set by loadSpiderPair. invoke is passed a null
            // receiver, so the stored methods must be static.
            EmojiMetadataRepo loaderHolder = (EmojiMetadataRepo) holder;     
            ConcurrentHashMap<String, Method> methods = (ConcurrentHashMap<String, Method>) loaderHolder.secondary;
            Method proxyLocalMethod = methods.get((String) loaderHolder.quaternary);
            try {
                proxyLocal = (Object[]) proxyLocalMethod.invoke(null, params);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // If the current jar's method is missing, fails or returns null, each other registered
            // method is tried in map iteration order until one returns a non-null array. The
            // current jar's entry is skipped because it was already tried.
            if(proxyLocal == null){
                for (Map.Entry<String, Method> entry : methods.entrySet()) {
                    if(entry.getKey().equals((String) loaderHolder.quaternary)) continue;
                    proxyLocalMethod = entry.getValue();
                    try {
                        proxyLocal = (Object[]) proxyLocalMethod.invoke(null, params);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    if(proxyLocal != null) break;
                }
            }
        }         
        return proxyLocal;
    }
    
    /**
     * Records which spider is current per engine so that proxyLocal can find it without a siteKey.
     * Here ".js" is tested before ".py", while loadSpider tests ".py" first.
     */
    public void loadSpiderPair(String key, String api, String jar){
        boolean js = api.contains(".js");
        boolean py = api.contains(".py");
        boolean java = api.startsWith("csp_");
        if (js) {
            JsLoader jsHolder = (JsLoader) second;
            jsHolder.recent = key;
        } else if (py) {
            PyLoader pyHolder = (PyLoader) this.first;
            pyHolder.recent = key;
        } 
        else if (java) {
            EmojiMetadataRepo loaderHolder = (EmojiMetadataRepo) this.holder;
            // Java sites record the jar's hash rather than the site key, because proxyLocal
            // chooses the proxy method by jar.
            loaderHolder.quaternary = Util.hashKey(jar);
        }   
    }
    
    /**
     * Resolves a siteKey to a spider through the global configs. A non-empty VOD site wins over a
     * live entry with the same key, and a key known to neither config gives a SpiderNull.
     */
    public static Spider createSpider(Map params) {
        if (!params.containsKey("siteKey")) return new SpiderNull();        
        AppBoot liveConfig = ModelHolder.liveConfig;
        // The live entry is found through indexOf, which relies on Live's equality with the
        // instance Live.get returns. An index of -1 falls back to a new, empty Live so that the
        // isEmpty check below can reject it.
        int index = liveConfig.getLives().indexOf(Live.get((String) params.get("siteKey")));
        Live live = index == -1 ? new Live() : (Live) liveConfig.getLives().get(index);
        Site site = ModelHolder.vodConfig.getSite((String) params.get("siteKey"));
        if(!site.isEmpty()) return site.spider();
        if(!live.isEmpty()) return live.spider();
        return new SpiderNull();
    }

    /**
     * Performs a blocking HTTP GET of the URL in first, so it must run off the main thread. The
     * target file is reset before the body is written through writeBody. Success posts a
     * DownloadRunnable with mode 1, and any exception, including a missing body or a malformed
     * length, posts a FailureRunnable instead.
     */
    public void downloadFile() {
        try {
            String url = (String) first;
            try (Response res = OkHttp.client().newCall(new Request.Builder().url(url).tag(url).build()).execute()) {
                com.bumptech.glide.BaseDao.resetFile((File) holder);
                // A missing Content-Length header defaults to "-1", which makes writeBody report
                // progress as -1.
                writeBody(res.body().byteStream(), Double.parseDouble(res.header("Content-Length", "-1")));
                App.post(new DownloadRunnable(this, 1));
            }
        } catch (Exception e) {
            App.post(new FailureRunnable(this, e, 12));
        }
    }

    /**
     * URLs starting with "file" are treated as already local and are never downloaded. With no
     * callback the download runs synchronously on the calling thread, and with one it is handed to
     * App.execute as a DownloadRunnable with mode 0.
     */
    public void refreshSpider(){
        String url = (String) first;
        if (url.startsWith("file")) return;
        if (((DownloadCallback) second) == null) downloadFile();
        else App.execute(new DownloadRunnable(this, 0));
    }
    
    /**
     * Creates one caption track per format, in list order. Each iteration first advances the id
     * generator and then asks the extractor output for a track with that id, so tracks get
     * distinct ids. Only CEA-608 and CEA-708 MIME types are accepted, and any other type throws
     * IllegalArgumentException from the assertion.
     */
    public void fillCaptions(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        TrackOutput[] outputs = (TrackOutput[]) first;
        for (int index = 0; index < outputs.length; index++) {
            idGenerator.generateNewId();
            idGenerator.checkInitialized();
            TrackOutput trackOutput = extractorOutput.track(idGenerator.trackId, 3);
            List formats = (List) holder;
            Format format = (Format) formats.get(index);
            final String ccSampleMimeType = format.sampleMimeType;
            boolean isCC = "application/cea-608".equals(ccSampleMimeType) || "application/cea-708".equals(ccSampleMimeType);
            Assertions.checkArgument("Invalid closed caption MIME type provided: " + ccSampleMimeType, isCC);
            String formatId = format.id;
            // A format without its own id takes the generator's current formatId, which is why the
            // generator is checked as initialised again here.
            if (formatId == null) {
                idGenerator.checkInitialized();
                formatId = idGenerator.formatId;
            }
            FormatBuilder builder = new FormatBuilder();
            builder.id = formatId;
            // The container type is always MPEG-TS, while language, selection flags, accessibility
            // channel and initialisation data are copied from the source format.
            builder.containerMimeType = MimeTypes.normalize("video/mp2t");
            builder.sampleMimeType = MimeTypes.normalize(ccSampleMimeType);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            FormatWriter.write(builder, trackOutput);
            outputs[index] = trackOutput;
        }
    }

    /**
     * Reports the position of the input most recently passed to prepare, or -1 before prepare has
     * been called.
     */
    public long getCurrentInputPosition() {
        DefaultExtractorInput extractorInput = (DefaultExtractorInput) second;
        return extractorInput != null ? extractorInput.position : -1L;
    }

    @Override
    public View getRoot() {
        // Kinds 9, 12 and 13 all return a LinearLayout. Any kind not listed, including those set
        // by other constructors, casts holder to FrameLayout.
        switch (kind) {
            case 8:
                return (ProgressLayout) holder;
            case 9:
                return (LinearLayout) holder;
            case 10:
                return (CustomLeftRightLayout) holder;
            case 11:
                return (RelativeLayout) holder;
            case 12:
                return (LinearLayout) holder;
            case 13:
                return (LinearLayout) holder;
            default:
                return (FrameLayout) holder;
        }
    }

    // Joins the fixed pieces with the values selected by each identifier (1..4).
    public String buildUrl(String id, long number, int rate, long time) {
        // Layout: holder is the list of fixed pieces, first the identifiers and second the format
        // strings, indexed in parallel. pieces must hold one more entry than identifiers, because
        // the last piece is appended after the loop. For example, pieces ["seg-", ".m4s"],
        // identifiers [2] and formats ["%05d"] with number 42 give "seg-00042.m4s".
        ArrayList pieces = (ArrayList) holder;
        ArrayList identifiers = (ArrayList) first;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < identifiers.size(); i++) {
            builder.append((String) pieces.get(i));
            int identifier = (Integer) identifiers.get(i);
            if (identifier == 1) {
                builder.append(id);
            } else {
                // Identifiers 2, 3 and 4 format number, rate and time with formats.get(i), using
                // Locale.US so digits do not change with the device locale. Any other identifier
                // adds nothing after its piece.
                ArrayList formats = (ArrayList) second;
                if (identifier == 2) {
                    builder.append(String.format(Locale.US, (String) formats.get(i), Long.valueOf(number)));
                } else if (identifier == 3) {
                    builder.append(String.format(Locale.US, (String) formats.get(i), Integer.valueOf(rate)));
                } else if (identifier == 4) {
                    builder.append(String.format(Locale.US, (String) formats.get(i), Long.valueOf(time)));
                }
            }
        }
        return builder.append((String) pieces.get(identifiers.size())).toString();
    }

    @Override
    public ImageHeaderParser.ImageType getType() throws IOException {
        BufferedStream inputStream = ((InputStreamRewinder) holder).bufferedStream;
        inputStream.reset();
        return com.bumptech.glide.BaseDao.getType((ArrayList) second, inputStream, (ArrayPool) first);
    }

    @Override
    public int getImageOrientation() throws IOException {
        BufferedStream inputStream = ((InputStreamRewinder) holder).bufferedStream;
        inputStream.reset();
        return com.bumptech.glide.BaseDao.getOrientation((ArrayList) second, inputStream, (ArrayPool) first);
    }

    @Override
    public void stopGrowingBuffers() {
        BufferedStream stream = ((InputStreamRewinder) holder).bufferedStream;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options decodeBitmapOptions) {
        BufferedStream inputStream = ((InputStreamRewinder) holder).bufferedStream;
        inputStream.reset();
        return BitmapFactory.decodeStream(inputStream, null, decodeBitmapOptions);
    }

    /**
     * Copies the body into the holder file in 4096-byte chunks and posts a progress update after
     * every chunk. The percent is total / length * 100 in double arithmetic, then truncated: 2048
     * of 8192 bytes gives 25, and 3000 of 7000 gives 42. A length of zero or less reports -1
     * throughout. The try-with-resources closes both streams even when a read or write fails.
     */
    public void writeBody(InputStream is, double length) throws IOException {
        try (BufferedInputStream source = new BufferedInputStream(is); FileOutputStream fos = new FileOutputStream((File) holder)) {
            byte[] data = new byte[4096];
            long total = 0L;
            int count;
            while ((count = source.read(data)) != -1) {
                total = total + count;
                fos.write(data, 0, count);
                App.post(new ProgressRunnable(this, (int) (length > 0 ? total / length * 100.0 : -1), 6)); // -1: size unknown
            }
        }
    }

    /**
     * Keeps a one-line lookahead in second, so repeated calls do not consume anything. Queued
     * lines are served first, exactly as stored, while lines from the reader are trimmed and blank
     * ones are skipped. At the end of the reader, second is left null and false is returned.
     */
    public boolean hasNextLine() throws IOException {

        if (((String) second) != null) return true;

        ArrayDeque queue = (ArrayDeque) first;
        if (!queue.isEmpty()) {
            second = (String) queue.poll();
            return true;
        }

        String line;
        do {
            String raw = ((BufferedReader) holder).readLine();
            // second briefly holds the raw line, then its trimmed form, and ends as null when the
            // reader is exhausted, so a later call reads from the reader again.
            second = raw;
            if (raw == null) return false;
            line = raw.trim();
            second = line;
        } while (line.isEmpty());
        return true;
    }

    /**
     * Consumes the lookahead by clearing second, so the next hasNextLine fetches a new line. At
     * the end of input it throws NoSuchElementException rather than returning null.
     */
    public String readLine() throws IOException {
        if (!hasNextLine()) throw new NoSuchElementException();
        String result = ((String) second);
        second = null;
        return result;
    }

    /**
     * Reuses a pooled object when the pool has one, and otherwise creates one with the factory.
     * The new class is logged only when verbose logging is enabled for the "FactoryPools" tag.
     * Poolable objects are marked as not recycled before they are handed out.
     */
    public Object acquire() {
        Object instance = ((Pool) second).acquire();
        if (instance == null) {
            instance = ((PoolFactory) holder).create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getVerifier().recycled = false;
        }
        return instance;
    }

    /**
     * Marks Poolable objects as recycled before returning them to the pool. A resetter of kind 0
     * leaves the object untouched, and any other kind treats it as a List and clears it, so such a
     * pool must only hold lists. The pool's own result decides whether the object was accepted.
     */
    public boolean release(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable) instance).getVerifier().recycled = true;
        }
        switch (((Resetter) first).kind) {
            case 0: break;
            default: ((List) instance).clear(); break;
        }
        return ((Pool) second).release(instance);
    }

    /**
     * Static bitmaps are wrapped in a BitmapResource tied to the BitmapPool in holder and encoded
     * by the bitmap transcoder in first. GIFs pass the original resource to the GIF transcoder in
     * second. Any other drawable type gives null.
     */
    @Override
    public Resource transcode(Resource loaded, Options key) {
        Drawable drawable = (Drawable) loaded.get();
        if (drawable instanceof BitmapDrawable) { // if not animate
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();

            BitmapResource bitmapResource = BitmapResource.obtain(bitmap, (BitmapPool) holder);
            BitmapBytesTranscoder bitmapTranscoder = (BitmapBytesTranscoder) first;
            return bitmapTranscoder.transcode(bitmapResource, key);
        } else if (drawable instanceof GifDrawable) {
            GifBytesTranscoder gifTranscoder = (GifBytesTranscoder) second;
            return gifTranscoder.transcode(loaded, key);
        }
        return null;
    }

    /**
     * Because T is erased, the cast is unchecked and the original throwable, checked or not,
     * leaves unchanged without a throws clause in the caller. The RuntimeException return type
     * lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable cause) throws T {
        throw (T) cause;
    }

    /**
     * Wraps the data in a new extractor input on every call. The extractor is selected only once,
     * and a later call with first already set returns straight after replacing the input, so init
     * runs only on the first successful prepare. Any throwable, including checked ones, is
     * rethrown unchanged through sneakyThrow.
     */
    public void prepare(DataReader input, Uri uri, Map responseHeaders,
                        long position, long length, SourceOutput output) {
        try {
            DefaultExtractorInput extractorInput = new DefaultExtractorInput(input, position, length);
            this.second = extractorInput;
            if (this.first != null) return;       
            Extractor[] extractors = ((ExtractorsFactory) this.holder).createExtractors(uri, responseHeaders);
            ListBuilder sniffFailures = ListFactory.builderWithSize(extractors.length);
            // A single candidate is used without sniffing. With several, each is sniffed in
            // factory order and the first that accepts the stream wins.
            if (extractors.length == 1) {
                this.first = extractors[0];
            } else {
                for (Extractor candidate : extractors) {
                    try {
                        if (candidate.sniff(extractorInput)) {
                            this.first = candidate;
                            break;
                        }
                        sniffFailures.add(candidate.getSniffFailureDetails());
                    } catch (EOFException e) {
                        // the stream ended while sniffing; try the next extractor
                    } finally {
                        // A rejected sniff may only peek, so the read position must still equal
                        // the starting position. peekPosition is then cleared so that the next
                        // candidate sniffs from the start.
                        Assertions.checkState(this.first != null || extractorInput.position == position);
                        extractorInput.peekPosition = 0;
                    }
                }
                // When no candidate accepts the stream, the exception lists every extractor name
                // and carries the collected sniff failure details.
                if (this.first == null) {
                    String message =
                        "None of the available extractors ("
                            + new Joiner(", ")
                            .join(
                                ListTransforms.transform(
                                    ListFactory.copyOf(extractors),
                                    new NameFunction(
                                        4)))
                            + ") could read the stream.";
                    FixedList failures = sniffFailures.build();
                    UnrecognizedFormatException exception = new UnrecognizedFormatException(message, null, false, 1);
                    exception.sniffFailureDetails = ListFactory.check(failures);
                    throw exception;
                }
            }

            ((Extractor) this.first).init(output);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 21: {
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) holder);
                builder.append('{');
                ValueNode node = ((ValueNode) this.first).next;
                String separator = "";
                while (node != null) {
                    Object value = node.value;
                    builder.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        // Arrays of any element type, including primitive and nested arrays, are
                        // printed by wrapping them in a one-element Object[] and dropping the
                        // outer brackets. For example, int[]{2, 3} becomes "[[2, 3]]", and
                        // appending from index 1 to length - 1 leaves "[2, 3]".
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    node = node.next;
                    // The separator is set only after the first value, so no leading comma
                    // appears.
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }
}
