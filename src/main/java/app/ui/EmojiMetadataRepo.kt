/*
 * Each constructor sets a kind code and fills up to four untyped slots, and each method casts
 * those slots to the types it needs, so a method works only on an instance built by the matching
 * constructor. The roles shown include weighted base URL choice with timed exclusions, list
 * dialogs, stream volume control, an active fragment map, jar loading into class loaders, sample
 * statistics, bitmap subtitle parsing, adapter list edits, a dependency sort, a weak-reference
 * resource map, danmaku settings and an emoji metadata index. The slots are the only shared state
 * between methods. Calling a method on the wrong kind fails at its first cast or null slot.
 */
package app.ui

import app.task2.ActionRunner as DeferredAction
import app.delay.DelayListener
import alert.AppDialog
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioManager
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.emoji2.text.MetadataRepoNode
import androidx.emoji2.text.EmojiMetadata
import androidx.fragment.app.Operation
import androidx.fragment.app.FragmentStateManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.AnimationInfo
import androidx.fragment.app.FragmentManagerViewModel
import androidx.leanback.widget.SinglePresenterSelector
import androidx.leanback.widget.WindowAlignmentAxis
import androidx.leanback.widget.Presenter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerBinding
import binding.RecyclerRootBinding
import cache.EngineResource
import cache.Key
import cache.ResourceListener
import cache.ResourceThreadFactory
import cache.ResourceWeakReference
import collect.ImmutableList
import collect.Iterables
import collect.RegularImmutableList
import collection.ArrayMap
import collection.LongSparseArray
import collection.SimpleArrayMap
import com.bumptech.glide.manager.BoundedPool
import com.bumptech.glide.PrefsPresenterSelector
import com.bumptech.glide.BaseDao
import com.fongmi.android.tv.App
import com.fongmi.android.tv.ui.activity.HomeActivity
import com.fongmi.android.tv.ui.adapter.EntryAdapter
import com.fongmi.android.tv.ui.adapter.ItemAdapter
import com.fongmi.android.tv.ui.adapter.OptionAdapter
import com.fongmi.android.tv.ui.custom.CustomRecyclerView
import common.ItemObservable
import common.ParserSupport
import app.task.DispatchRunnable as QueueTask
import core.Consumer
import core.DanmakuFilters
import core.ParsableByteArray
import core.Util
import dalvik.system.DexClassLoader
import danmaku.AndroidDisplayer
import danmaku.CachingPolicy
import danmaku.DanmakuContext
import danmaku.DanmakuFactory
import dash.BaseUrl
import decoration.RowPresenterSelector
import decoration.SpaceItemDecoration
import dialog.DialogBuilder as AppDialogBuilder
import disk.CacheEntry
import fontmeta.MetadataList
import hash.Checksum
import listener.ArrayChoiceCallback
import listener.EntryCallback
import listener.OptionCallback
import listener.TextChoiceCallback
import log.Logger
import master.flame.danmaku.ui.widget.DanmakuView
import media.PeriodId
import model.GlobalFlagValues
import net.HttpClient
import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes
import pgs.CueBuilder
import pool.LinkedPool
import pool.SizedPool
import renderer.AudioControl
import setting.DanmakuSetting
import signal.CancelListener
import sort.IndexedComparator
import subtitle.CuesWithTiming
import subtitle.OutputOptions
import subtitle.Subtitle
import subtitle.SubtitleParser
import task.BackgroundTask
import text.Cue
import util.ResUtil
import views.ViewFinder as ViewBindings
import widget.DanmakuFilter
import widget.RootBinding
import java.io.File
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.Random
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.Inflater

/**
 * Shared holder whose four slots take a different role depending on [kind].
 */
class EmojiMetadataRepo : RootBinding, CancelListener, AudioControl, SubtitleParser, DelayListener {

    /**
     * Set by every constructor. show, getRoot, clear and toString branch on it; the other methods
     * assume the matching kind without checking.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its type depends on kind. It may hold the item observable, a dialog binding, the
     * excluded-location map, the class-loader map, the running maximum or the parse input buffer.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    /**
     * Sets only the kind. flag is not read and all four slots stay null, so only methods that fill
     * slots themselves, such as createPools, can run first.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Drops excluded entries and sorts the rest. It then takes the leading run of entries that
     * share the first entry's priority and picks one at random, weighted by weight. The pick is
     * cached under that run's (serviceLocation, weight) pairs, so repeated calls with the same run
     * return the same URL.
     */
    fun selectBaseUrl(list: List<*>): BaseUrl? {
        val included = applyExclusions(list)
        // With zero entries left this returns null; with one it returns that entry without
        // consulting the cache.
        if (included.size < 2) {
            return Iterables.getFirst(included, null) as BaseUrl?
        }
        // The loop below only collects entries contiguous with index 0, so equal priorities must
        // sit together in the order this comparator gives.
        Collections.sort(included, IndexedComparator(9))
        val candidateKeys = ArrayList<Pair<String, Int>>()
        var index = 0
        val lowestPriority = (included[0] as BaseUrl).priority
        var i = 0
        while (i < included.size) {
            val baseUrl = included[i] as BaseUrl
            if (lowestPriority == baseUrl.priority) {
                val weight: Int = baseUrl.weight
                val serviceLocation = baseUrl.serviceLocation
                candidateKeys.add(Pair(serviceLocation, weight))
                i++
                continue
            }
            // The first entry with a different priority ends the run. A run of one is returned
            // directly and never cached, while a longer run breaks out to the weighted pick.
            if (candidateKeys.size == 1) {
                return included[0] as BaseUrl
            }
            break
        }
        // ArrayList and Pair compare by contents, so any later run with the same locations and
        // weights in the same order hits this entry.
        val selections = tertiary as HashMap<Any?, Any?>
        var selected = selections[candidateKeys] as BaseUrl?
        if (selected == null) {
            val candidates = included.subList(0, candidateKeys.size)
            var totalWeight = 0
            for (j in candidates.indices) {
                totalWeight += (candidates[j] as BaseUrl).weight
            }
            // Worked example: weights 1 and 3 give totalWeight 4 and nextInt 0 to 3. A draw of 0
            // stops at the first URL (sum 1), and draws of 1 to 3 stop at the second (sum 4). A
            // total of 0 makes nextInt throw.
            val nextInt = (quaternary as Random).nextInt(totalWeight)
            var sum = 0
            while (true) {
                // Fallback for running past the end; with positive weights the draw is always
                // below the full sum, so the break above comes first.
                if (index >= candidates.size) {
                    selected = Iterables.getLast(candidates) as BaseUrl
                    break
                }
                selected = candidates[index] as BaseUrl
                sum += selected.weight
                if (nextInt < sum) {
                    break
                }
                index++
            }
            selections[candidateKeys] = selected
            return selected
        }
        return selected
    }

    /**
     * Wires the adapter and spacing into the recycler, posts a deferred action, sizes the dialog
     * window and shows it. The branch is chosen by kind, and each branch expects the slot layout
     * its constructor set up.
     */
    fun show() {
        when (kind) {
            23 -> {
                val binding = primary as RecyclerRootBinding
                val recyclerView: RecyclerView = binding.recycler
                val adapter = tertiary as EntryAdapter
                recyclerView.adapter = adapter
                val recycler: CustomRecyclerView = binding.recycler
                recycler.setHasFixedSize(true)
                recycler.itemAnimator = null
                recycler.addDecoration(SpaceItemDecoration(1, 16))
                // Posting defers the action until after the recycler's next layout pass.
                recycler.post(DeferredAction(this, 9))
                // With no entries the dialog is never shown, so an empty list produces no window.
                if (adapter.items.size != 0) {
                    val dialog: Dialog = quaternary as AppDialog
                    val attributes = dialog.window!!.attributes
                    // The window is 40% of screen width; a 1920-pixel screen gives 768.
                    attributes.width = (ResUtil.getScreenWidth() * 0.4f).toInt()
                    dialog.window!!.attributes = attributes
                    dialog.window!!.setDimAmount(0.0f)
                    dialog.show()
                }
                return
            }
            else -> {
                // Expects the slot layout of the HomeActivity constructor: binding in primary,
                // ItemAdapter in secondary, dialog in tertiary.
                val binding = primary as RecyclerBinding
                binding.recycler.adapter = secondary as ItemAdapter
                val recycler: CustomRecyclerView = binding.recycler
                recycler.setHasFixedSize(true)
                recycler.itemAnimator = null
                recycler.addDecoration(SpaceItemDecoration(3, 16))
                val dialog: Dialog = tertiary as AppDialog
                // Three columns, matching the 3 given to the spacing decoration above.
                recycler.layoutManager = GridLayoutManager(dialog.context, 3)
                recycler.post(DeferredAction(this, 10))
                val attributes = dialog.window!!.attributes
                // (2 * 0.2 + 0.2) is 0.6 of screen width; 1920 pixels gives 1152.
                attributes.width = ((2 * 0.2f + 0.2f) * ResUtil.getScreenWidth()).toInt()
                dialog.window!!.attributes = attributes
                dialog.window!!.setDimAmount(0.0f)
                dialog.show()
                // Focus is requested after show so that key navigation starts inside the grid.
                recycler.requestFocus()
                return
            }
        }
    }

    /**
     * Treats the value as a percentage of the music stream's maximum. It is stored in tertiary
     * first, so later reads of the current volume return what was last requested.
     */
    fun setVolume(instanceId: String, desiredVolume: UnsignedIntegerTwoBytes) {
        val message = "setVolume: " + desiredVolume.value
        Logger.debug(quaternary as Logger, message)
        tertiary = desiredVolume
        val percent = desiredVolume.value.toInt()
        val audioManager = secondary as AudioManager
        // Integer math truncates. With a maximum of 15 and 50 percent, 15 * 50 / 100 gives index
        // 7. The flags show the system volume UI and play a feedback sound.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * percent / 100,
            AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
        )
    }

    /**
     * Takes a fragment out of the active map kept in secondary. A retained fragment is first
     * dropped from the view model's retained set.
     */
    fun makeInactive(stateManager: FragmentStateManager) {
        val fragment = stateManager.fragment
        if (fragment.retainInstance) {
            (quaternary as FragmentManagerViewModel).removeRetainedFragment(fragment)
        }
        // The who key is kept and mapped to null rather than removed, so getActiveFragments still
        // yields a null for it. If nothing was mapped before, the method returns without logging.
        if ((secondary as HashMap<String, FragmentStateManager?>).put(fragment.who, null) == null) {
            return
        }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * The jar string has the form path, optionally followed by ";md5;" and a checksum or a URL to
     * fetch one. Being synchronized, with an early return on a known key, means each key is loaded
     * at most once even under concurrent calls.
     */
    @Synchronized
    fun parseJar(key: String, jar: String) {
        if ((primary as ConcurrentHashMap<*, *>).containsKey(key)) {
            return
        }
        val texts = jar.split(";md5;")
        var md5: String
        if (texts.size > 1) {
            // The trim drops every char at or below space, so control chars and newlines go too.
            md5 = texts[1].trim { it <= ' ' }
        } else {
            md5 = ""
        }
        if (md5.startsWith("http")) {
            md5 = HttpClient.string(md5).trim { it <= ' ' }
        }
        val path = texts[0]
        // A matching checksum loads the jar already stored for this path, with no download. An
        // empty checksum never takes this branch.
        if (md5.isNotEmpty() && Checksum.matches(path, md5)) {
            load(key, BaseDao.jarFile(path))
        } else if (path.startsWith("http")) {
            var file: File
            try {
                file = BaseDao.jarFile(path)
                BaseDao.writeFile(file, HttpClient.bytes(path))
            } catch (e: Exception) {
                file = BaseDao.jarFile(path)
            }
            load(key, file)
        } else if (path.startsWith("file")) {
            load(key, BaseDao.localFile(path))
        } else if (path.startsWith("assets")) {
            // Recurses with only the resolved path, so any checksum part of the original string is
            // not passed on. A path with none of these prefixes loads nothing.
            parseJar(key, BaseDao.resolveAssetUrl(path))
        }
    }

    // Tracks the maximum, the sum, the count and the squared deviation of the samples.
    fun addSample(value: Long) {
        // Sum and count are bumped first, so the deviation uses a mean that already includes this
        // sample.
        val total = (secondary as AtomicLong).addAndGet(value)
        val count = (tertiary as AtomicLong).incrementAndGet()
        // The first sample has no prior mean, so it adds no deviation.
        if (count > 1L) {
            // Scaled by 10 to keep one decimal in integer math. Example: samples 4 then 8 give
            // total 12, count 2, deviation 80 - 120 / 2 = 20, and 400 is added.
            val deviation = 10L * value - total * 10L / count
            (quaternary as AtomicLong).addAndGet(deviation * deviation)
        }
        val max = primary as AtomicLong
        var current = max.get()
        // Compare-and-set retry: it stops once the stored maximum is at least value or the swap
        // succeeds, so a concurrent caller never lowers the maximum.
        while (value > current && !max.compareAndSet(current, value)) {
            current = max.get()
        }
    }

    override fun getCueReplacementBehavior(): Int {
        return 2
    }

    /**
     * One entry per key in the active map, including null for each fragment made inactive, so
     * callers must accept null elements.
     */
    fun getActiveFragments(): ArrayList<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                list.add(stateManager.fragment)
                continue
            }
            list.add(null)
        }
        return list
    }

    /**
     * primary and secondary are replaced on every call, while tertiary and quaternary are created
     * only when absent and so survive repeated calls.
     */
    fun createPools(linked: Boolean) {
        primary = if (linked) LinkedPool() else BoundedPool(2)
        secondary = if (linked) LinkedPool() else BoundedPool(2)
        if ((tertiary as SizedPool?) == null) {
            tertiary = SizedPool(2)
        }
        if ((quaternary as LinkedPool?) == null) {
            quaternary = LinkedPool()
        }
    }

    /**
     * Removes up to count items starting at position and sends one range notification. Example:
     * size 5, position 3 and count 10 give min 2.
     */
    fun removeItems(position: Int, count: Int) {
        val items = tertiary as ArrayList<Any?>
        val min = Math.min(count, items.size - position)
        // A position at or beyond the end gives min of zero or less, so nothing is removed and
        // nothing is notified.
        if (min <= 0) {
            return
        }
        for (i in 0 until min) {
            // Removing at the same index each time works because the later items shift down into
            // it.
            items.removeAt(position)
        }
        (primary as ItemObservable).notifyItemRangeRemoved(position, min)
    }

    /**
     * For each active fragment it checks the fragment itself, then searches that fragment's child
     * store, which recurses the same way through deeper levels. Null entries are skipped. When
     * more than one fragment could match, HashMap iteration order decides which is returned.
     */
    fun findFragmentByWho(who: String): Fragment? {
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                var fragment: Fragment? = stateManager.fragment
                if (who != fragment!!.who) {
                    fragment = fragment.childFragmentManager.fragmentStore.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Direct map lookup with no child search. It returns null both for unknown keys and for keys
     * made inactive.
     */
    fun findActiveFragment(who: String): Fragment? {
        val stateManager = (secondary as HashMap<String, FragmentStateManager?>)[who]
        if (stateManager != null) {
            return stateManager.fragment
        }
        return null
    }

    /**
     * Inserts the items at index and notifies that range. An empty list changes nothing and sends
     * no notification. An index outside 0 to size makes addAll throw before any notification.
     */
    fun addAll(index: Int, items: List<*>) {
        val size = items.size
        if (size == 0) {
            return
        }
        (tertiary as ArrayList<Any?>).addAll(index, items)
        (primary as ItemObservable).notifyItemRangeInserted(index, size)
    }

    /**
     * A key mapped to null by makeInactive counts as free, so a fragment can be made active again.
     * An existing non-null entry is kept and the new state manager is ignored.
     */
    fun makeActive(stateManager: FragmentStateManager) {
        val fragment = stateManager.fragment
        val who = fragment.who
        val active = secondary as HashMap<String, FragmentStateManager?>
        if (active[who] != null) {
            return
        }
        active[fragment.who] = stateManager
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * Kinds 6, 7 and 8 keep a LinearLayout in primary; any other kind must keep a FrameLayout
     * there, or the cast throws.
     */
    override fun getRoot(): View {
        return when (kind) {
            6 -> primary as LinearLayout
            7 -> primary as LinearLayout
            8 -> primary as LinearLayout
            else -> primary as FrameLayout
        }
    }

    /**
     * Both maps hold expiry times in elapsedRealtime milliseconds. Stale entries are purged first
     * so they stop excluding. The result keeps input order and drops any URL whose location or
     * priority is still excluded.
     */
    fun applyExclusions(list: List<*>): ArrayList<Any?> {
        val now = SystemClock.elapsedRealtime()
        val excludedLocations = primary as HashMap<Any?, Any?>
        removeExpired(now, excludedLocations)
        val excludedPriorities = secondary as HashMap<Any?, Any?>
        removeExpired(now, excludedPriorities)
        val included = ArrayList<Any?>()
        for (i in list.indices) {
            val baseUrl = list[i] as BaseUrl
            if (!excludedLocations.containsKey(baseUrl.serviceLocation) && !excludedPriorities.containsKey(baseUrl.priority)) {
                included.add(baseUrl)
            }
        }
        return included
    }

    /**
     * Adapts to the shared helper, which takes the arguments in data, offset, length order.
     */
    override fun parseToLegacySubtitle(offset: Int, data: ByteArray, length: Int): Subtitle {
        return ParserSupport.toLegacySubtitle(this, data, offset, length)
    }

    fun notifyArrayItemRangeChanged(position: Int, count: Int) {
        (primary as ItemObservable).notifyItemRangeChanged(position, count)
    }

    /**
     * The map entry is removed under the lock. The released resource is rebuilt and handed to the
     * listener outside the lock, so the listener callback never runs while holding this monitor.
     */
    fun cleanupActiveReference(reference: ResourceWeakReference) {
        val resource = synchronized(this) {
            (secondary as HashMap<Any?, Any?>).remove(reference.key)
            // References that are not cacheable, or whose resource is already gone, are dropped
            // with no listener call.
            if (!reference.isCacheable) {
                return
            }
            reference.resource ?: return
        }
        val engineResource = EngineResource(resource, true, false, reference.key, quaternary as ResourceListener)
        (quaternary as ResourceListener).onResourceReleased(reference.key, engineResource)
    }

    /**
     * The animation is stopped first. endViewTransition then lets the container release the view
     * it kept for the transition, and the effect is marked complete so its operation can finish.
     */
    override fun onCancel() {
        val view = primary as View
        view.clearAnimation()
        (secondary as ViewGroup).endViewTransition(view)
        (tertiary as AnimationInfo).completeSpecialEffect()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v(
                "FragmentManager",
                "Animation from operation " + (quaternary as Operation?) + " has been cancelled."
            )
        }
    }

    /**
     * Replaces the contents of the same list object in place and sends one full change
     * notification instead of range events.
     */
    fun setItems(list: List<*>) {
        val items = tertiary as ArrayList<Any?>
        items.clear()
        items.addAll(list)
        (primary as ItemObservable).notifyChanged()
    }

    /**
     * Unlike getActiveFragments, this skips keys mapped to null.
     */
    fun getActiveFragmentStateManagers(): ArrayList<FragmentStateManager> {
        val list = ArrayList<FragmentStateManager>()
        for (stateManager in (secondary as HashMap<String, FragmentStateManager?>).values) {
            if (stateManager != null) {
                list.add(stateManager)
            }
        }
        return list
    }

    /**
     * Adding the same fragment twice throws. The duplicate check reads the list outside the lock,
     * while the add itself is locked.
     */
    fun addFragment(fragment: Fragment) {
        if ((primary as ArrayList<Any?>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(primary as ArrayList<Any?>) {
            (primary as ArrayList<Any?>).add(fragment)
        }
        fragment.added = true
    }

    /**
     * Notifies only when a selector was already set, so the first assignment from a constructor
     * sends no change event.
     */
    fun setPresenterSelector(selector: PrefsPresenterSelector) {
        val changed = (secondary as PrefsPresenterSelector?) != null
        secondary = selector
        if (changed) {
            (primary as ItemObservable).notifyChanged()
        }
    }

    /**
     * Returns a snapshot copied under the lock, so callers can iterate while others add. An empty
     * list returns the shared immutable empty list.
     */
    fun getFragments(): List<Any?> {
        if ((primary as ArrayList<*>).isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(primary as ArrayList<*>) {
            return ArrayList(primary as ArrayList<Any?>)
        }
    }

    /**
     * Reads the stored danmaku preferences and pushes them into the context in secondary. Speed,
     * transparency and margin change only when they differ from the current value, while line
     * limits, text size and stroke are always reapplied.
     */
    fun applySettings() {
        // The stored speed is clamped to 0 to 3 before indexing. A stored 2 gives 1.2, and an
        // out-of-range 7 clamps to 3 and gives 0.8.
        val speed = Math.min(Math.max(PrefsPresenterSelector.getInt("danmu_speed", 2), 0), 3)
        val speedFactor = floatArrayOf(2.4f, 1.8f, 1.2f, 0.8f)[speed]
        val alpha = DanmakuSetting.getAlpha() / 100.0f
        val size = DanmakuSetting.getSize()
        val line = DanmakuSetting.getLine()
        val maxLines = HashMap<Int, Int>()
        // The same line limit is given to the four keys 5, 1, 6 and 4.
        maxLines[5] = line
        maxLines[1] = line
        maxLines[6] = line
        maxLines[4] = line
        val context = secondary as DanmakuContext
        context.maxLinesLimited = true
        val filters: DanmakuFilters = context.filters
        val filter = (filters.filterMap as SortedMap<String, Any?>)["1018_Filter"] as DanmakuFilter?
        (if (filter == null) filters.registerFilter("1018_Filter", false) else filter).setData(maxLines)
        val flagValues = context.flagValues
        // Bumping the flag makes items already filtered be checked again under the new limits.
        flagValues.filterResetFlag++
        context.notifyConfigureChanged(18, maxLines)
        if (context.scrollSpeedFactor != speedFactor) {
            context.scrollSpeedFactor = speedFactor
            val factory = context.factory
            val scrollDuration = factory.scrollDuration
            if (scrollDuration != null && factory.fixDuration != null) {
                if (scrollDuration.factor != speedFactor) {
                    scrollDuration.factor = speedFactor
                    // The scroll duration is rescaled from its initial value; an initial 4000 ms
                    // at factor 1.2 gives 4800.
                    scrollDuration.value = (scrollDuration.initialDuration * speedFactor).toLong()
                }
                factory.updateMaxDanmakuDuration()
            }
            flagValues.measureResetFlag++
            flagValues.updateVisibleFlag()
            context.notifyConfigureChanged(15, speedFactor)
        }
        // The stored alpha is a percentage scaled to 0 to 255; 50 gives 0.5 and 127 after
        // truncation. Only 255 counts as opaque.
        val transparency = (255 * alpha).toInt()
        if (transparency != context.transparency) {
            context.transparency = transparency
            val alphaConfig = context.displayer.config
            alphaConfig.isTranslucent = transparency != 255
            alphaConfig.transparency = transparency
            context.notifyConfigureChanged(7, alpha)
        }
        context.setScaleTextSize(size)
        // A fixed stroke of 3.0 with no shadow or projection is set on every call.
        val strokeValues = floatArrayOf(3.0f)
        val styleConfig = context.displayer.config
        styleConfig.hasShadow = false
        styleConfig.hasStroke = true
        styleConfig.hasProjection = false
        val strokeWidth = strokeValues[0]
        styleConfig.strokePaint.setStrokeWidth(strokeWidth)
        styleConfig.strokeWidth = strokeWidth
        context.notifyConfigureChanged(10, 2, strokeValues)
        // The margin is fixed at 32; the flag bump and notification happen only when it actually
        // changes.
        if (context.margin != 32) {
            context.margin = 32
            context.displayer.config.margin = 32
            val marginFlags = context.flagValues
            marginFlags.filterResetFlag++
            marginFlags.updateVisibleFlag()
            context.notifyConfigureChanged(21, 32)
        }
    }

    /**
     * Builds a class loader for the jar under key, calls the static init(Context) of its Init
     * class, and stores its Proxy class's proxy(Map) method under key in secondary.
     */
    fun load(key: String, file: File) {
        // If the file cannot be made read-only, for example when it does not exist, nothing is
        // loaded or stored.
        if (!file.setReadOnly()) {
            return
        }
        val loaders = primary as ConcurrentHashMap<String, DexClassLoader>
        loaders[key] = DexClassLoader(
            file.absolutePath,
            BaseDao.dexCacheDir().absolutePath, null,
            App.instance.classLoader
        )
        try {
            val c = loaders[key]!!.loadClass("com.github.catvod.spider.Init")
            // Passing the class as receiver works because invoke ignores the receiver of a static
            // method.
            c.getMethod("init", Context::class.java).invoke(c, App.instance)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        try {
            // The proxy method is stored only when the lookup succeeds, so callers must expect no
            // entry for jars that lack it.
            val method: Method = loaders[key]!!.loadClass("com.github.catvod.spider.Proxy")
                .getMethod("proxy", Map::class.java)
            (secondary as ConcurrentHashMap<String, Method>)[key] = method
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * True only when the view exists, has its handler and that handler reports ready.
     */
    fun isPrepared(): Boolean {
        val danmakuView = tertiary as DanmakuView?
        return danmakuView != null && danmakuView.handler != null
                && danmakuView.handler.ready
    }

    /**
     * Kind 2 clears each of its four pools, skipping null slots. Every other kind empties its item
     * list and reports the removal of the old size.
     */
    fun clear() {
        when (kind) {
            2 -> {
                val first = primary as BoundedPool?
                if (first != null) {
                    first.clearMemory()
                }
                val second = secondary as BoundedPool?
                if (second != null) {
                    second.clearMemory()
                }
                val third: BoundedPool? = tertiary as SizedPool?
                if (third != null) {
                    third.clearMemory()
                }
                val fourth = quaternary as LinkedPool?
                if (fourth != null) {
                    fourth.clearMemory()
                }
                return
            }
            else -> {
                val items = tertiary as ArrayList<Any?>
                val size = items.size
                // An already empty list sends no notification.
                if (size != 0) {
                    items.clear()
                    (primary as ItemObservable).notifyItemRangeRemoved(0, size)
                }
                return
            }
        }
    }

    // Section types: 20 palette, 21 bitmap, 22 presentation, 128 end of display set.
    override fun parse(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: Consumer) {
        // The shared buffer is reset to end at offset + length, so it reads only this call's slice
        // of data.
        val buffer = primary as ParsableByteArray
        buffer.resetData(offset + length, data)
        buffer.setPosition(offset)
        // The inflater is created on first use and reused across calls.
        if ((quaternary as Inflater?) == null) {
            quaternary = Inflater()
        }
        val inflater = quaternary as Inflater
        val sdkInt = Util.SDK_INT
        // A leading byte of 120 (0x78, the usual zlib header byte) marks compressed input. If
        // inflation succeeds, reading continues over the inflated copy.
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
            val inflatedBuffer = secondary as ParsableByteArray
            if (Util.maybeInflate(buffer, inflatedBuffer, inflater)) {
                val inflatedData = inflatedBuffer.data
                buffer.resetData(inflatedBuffer.limit, inflatedData)
            }
        }
        val cueBuilder = tertiary as CueBuilder
        // The builder is cleared so no partial state from an earlier call leaks into this display
        // set.
        cueBuilder.planeWidth = 0
        cueBuilder.planeHeight = 0
        cueBuilder.bitmapX = 0
        cueBuilder.bitmapY = 0
        cueBuilder.bitmapWidth = 0
        cueBuilder.bitmapHeight = 0
        val bitmapData = cueBuilder.bitmapData
        bitmapData.reset(0)
        cueBuilder.colorsSet = false
        val cues = ArrayList<Cue>()
        // Three bytes are the smallest section header: one type byte and a two-byte length.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            var cue: Cue?
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
                cue = null
            } else {
                val colors = cueBuilder.colors
                if (sectionType != 128) {
                    when (sectionType) {
                        20 -> run {
                            // A palette is 2 header bytes plus 5-byte entries, so the length must
                            // leave remainder 2. Length 257 gives 51 entries, and any other layout
                            // is skipped.
                            if (sectionLength % 5 != 2) {
                                return@run
                            }
                            buffer.skipBytes(2)
                            // Indices not listed in this palette become transparent black (0).
                            Arrays.fill(colors, 0)
                            val entryCount = sectionLength / 5
                            for (i in 0 until entryCount) {
                                val index = buffer.readUnsignedByte()
                                val y = buffer.readUnsignedByte()
                                val cr = buffer.readUnsignedByte()
                                val cb = buffer.readUnsignedByte()
                                val a = buffer.readUnsignedByte()
                                val luma = y.toDouble()
                                val chromaRed = (cr - 128).toDouble()
                                val chromaBlue = (cb - 128).toDouble()
                                // YCrCb to ARGB with clamping: R = Y + 1.402 Cr, G = Y - 0.34414
                                // Cb - 0.71414 Cr, B = Y + 1.772 Cb, with alpha in the top byte. Y
                                // 128, Cr 128, Cb 128 and alpha 255 give 0xFF808080.
                                val highBits = (a shl 24) or
                                        (Util.constrainValue((1.402 * chromaRed + luma).toInt(), 0, 255) shl 16) or
                                        (Util.constrainValue((luma - 0.34414 * chromaBlue - chromaRed * 0.71414).toInt(),
                                            0, 255) shl 8)
                                colors[index] = Util.constrainValue((chromaBlue
                                        * 1.772 + luma).toInt(), 0, 255) or highBits
                            }
                            cueBuilder.colorsSet = true
                        }
                        21 -> run {
                            if (sectionLength < 4) {
                                return@run
                            }
                            buffer.skipBytes(3)
                            // The high bit of this flag byte marks the first fragment, which
                            // carries the total length and the bitmap size.
                            val isBaseSection = (buffer.readUnsignedByte() and 0x80) != 0
                            var remaining = sectionLength - 4
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    return@run
                                }
                                val totalLength = buffer.readUnsignedInt24()
                                if (totalLength < 4) {
                                    return@run
                                }
                                cueBuilder.bitmapWidth = buffer.readUnsignedShort()
                                cueBuilder.bitmapHeight = buffer.readUnsignedShort()
                                // The total includes the 4 bytes of width and height already read,
                                // so the pixel buffer is sized without them.
                                bitmapData.reset(totalLength - 4)
                                // 4 bytes of header plus 7 bytes of length and size are used up.
                                remaining = sectionLength - 11
                            }
                            val position = bitmapData.position
                            val bitmapLimit = bitmapData.limit
                            // Later fragments append at the current fill position, and anything
                            // beyond the buffer size is dropped.
                            if (position < bitmapLimit && remaining > 0) {
                                val bytesToRead = Math.min(remaining, bitmapLimit - position)
                                buffer.readBytes(position, bitmapData.data, bytesToRead)
                                bitmapData.setPosition(position + bytesToRead)
                            }
                        }
                        22 -> run {
                            // Plane width and height, 11 skipped bytes, then the bitmap position
                            // make 19 bytes.
                            if (sectionLength < 19) {
                                return@run
                            }
                            cueBuilder.planeWidth = buffer.readUnsignedShort()
                            cueBuilder.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            cueBuilder.bitmapX = buffer.readUnsignedShort()
                            cueBuilder.bitmapY = buffer.readUnsignedShort()
                        }
                        else -> {}
                    }
                    cue = null
                } else {
                    // A cue is built only when plane size, bitmap size, a fully filled pixel
                    // buffer and a palette are all present.
                    if (cueBuilder.planeWidth != 0 && cueBuilder.planeHeight != 0
                        && cueBuilder.bitmapWidth != 0 && cueBuilder.bitmapHeight != 0
                        && bitmapData.limit != 0
                        && bitmapData.position == bitmapData.limit
                        && cueBuilder.colorsSet
                    ) {
                        bitmapData.setPosition(0)
                        val pixelCount = cueBuilder.bitmapWidth * cueBuilder.bitmapHeight
                        val argbBitmapData = IntArray(pixelCount)
                        var pixelIndex = 0
                        while (pixelIndex < pixelCount) {
                            // Run-length decoding: a nonzero byte is one pixel of that palette
                            // index. A zero byte is followed by a switch byte, and a switch byte
                            // of zero fills nothing and moves on.
                            val colorIndex = bitmapData.readUnsignedByte()
                            if (colorIndex != 0) {
                                argbBitmapData[pixelIndex] = colors[colorIndex]
                                pixelIndex++
                                continue
                            }
                            val switchBits = bitmapData.readUnsignedByte()
                            if (switchBits != 0) {
                                // Bit 0x40 selects a 14-bit length that takes one more byte, and
                                // bit 0x80 means the color index follows, else color 0 is used.
                                // Bytes 0, 0x85, 7 give 5 pixels of colors[7].
                                val runLength = if ((switchBits and 0x40) == 0) switchBits and 0x3f
                                else ((switchBits and 0x3f) shl 8) or bitmapData.readUnsignedByte()
                                val color = if ((switchBits and 0x80) == 0) colors[0]
                                else colors[bitmapData.readUnsignedByte()]
                                val end = runLength + pixelIndex
                                Arrays.fill(argbBitmapData, pixelIndex, end, color)
                                pixelIndex = end
                            }
                        }
                        val bitmap = Bitmap.createBitmap(
                            argbBitmapData, cueBuilder.bitmapWidth,
                            cueBuilder.bitmapHeight, Bitmap.Config.ARGB_8888
                        )
                        val bitmapX = cueBuilder.bitmapX.toFloat()
                        val planeWidth = cueBuilder.planeWidth.toFloat()
                        val bitmapY = cueBuilder.bitmapY.toFloat()
                        val planeHeight = cueBuilder.planeHeight.toFloat()
                        // Size and position are fractions of the plane; a 960-wide bitmap on a
                        // 1920-wide plane gives 0.5.
                        val size = cueBuilder.bitmapWidth / planeWidth
                        val bitmapHeight = cueBuilder.bitmapHeight / planeHeight
                        cue = Cue(
                            null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth,
                            0, Int.MIN_VALUE, -3.4028235E38f, size, bitmapHeight, false, -16777216, Int.MIN_VALUE, 0.0f
                        )
                    } else {
                        cue = null
                    }
                    // The builder is cleared after every end section, whether or not a cue was
                    // built.
                    cueBuilder.planeWidth = 0
                    cueBuilder.planeHeight = 0
                    cueBuilder.bitmapX = 0
                    cueBuilder.bitmapY = 0
                    cueBuilder.bitmapWidth = 0
                    cueBuilder.bitmapHeight = 0
                    bitmapData.reset(0)
                    cueBuilder.colorsSet = false
                }
                // Jumping to the computed end skips any bytes the section handlers left unread.
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // Each call emits exactly one result, even with no cues; both times are Long.MIN_VALUE +
        // 1.
        output.accept(CuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues))
    }

    /**
     * Depth-first post-order walk over the edges in secondary, so each node lands in result after
     * all nodes it points to. With a to b and b to c the result is c, b, a. tmpMarked holds the
     * current path, so meeting a node already on it means a cycle.
     */
    fun dfs(node: Any?, result: ArrayList<Any?>, tmpMarked: HashSet<Any?>) {
        if (result.contains(node)) {
            return
        }
        if (tmpMarked.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        tmpMarked.add(node)
        // A node with no entry in the map has no outgoing edges.
        val edges = (secondary as SimpleArrayMap).get(node) as ArrayList<*>?
        if (edges != null) {
            val size = edges.size
            for (i in 0 until size) {
                dfs(edges[i], result, tmpMarked)
            }
        }
        tmpMarked.remove(node)
        result.add(node)
    }

    /**
     * Appends one item and notifies one insertion at the old size.
     */
    fun add(item: Any?) {
        val items = tertiary as ArrayList<Any?>
        val size = items.size
        items.add(size, item)
        (primary as ItemObservable).notifyItemRangeInserted(size, 1)
    }

    /**
     * Queues the background task with code 1 on the app's executor and returns at once.
     */
    fun start() {
        App.execute(BackgroundTask(this, 1))
    }

    /**
     * Maps key to a new weak reference registered on the queue in tertiary.
     */
    @Synchronized
    fun activate(key: Key, resource: EngineResource) {
        val reference = ResourceWeakReference(key, resource, tertiary as ReferenceQueue<Any>)
        val previous = (secondary as HashMap<Any?, Any?>).put(key, reference) as ResourceWeakReference?
        if (previous != null) {
            // Clearing a reference does not enqueue it, so the replaced reference never reaches
            // cleanupActiveReference and cannot remove the new entry by key.
            previous.resource = null
            previous.clear()
        }
    }

    override fun reset() {}

    // Told by a reset delay handler (DispatchRunnable case 26): list kinds re-announce their items.
    override fun refresh() {
        (primary as? ItemObservable)?.notifyChanged()
    }

    /**
     * Kind 15 prints its two axes; every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            15 -> "horizontal=" + (secondary as WindowAlignmentAxis?) + "; vertical=" +
                    (primary as WindowAlignmentAxis?)
            else -> super.toString()
        }
    }

    /**
     * Stores the four arguments directly in slot order.
     */
    constructor(root: View, child: View, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        primary = root
        secondary = child
        tertiary = first
        quaternary = second
    }

    /**
     * Records the starting music volume as a percentage. For example, 7 of 15 gives 700 / 15 = 46
     * after truncation.
     */
    constructor(context: Context) {
        kind = 27
        primary = UnsignedIntegerTwoBytes(0L)
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        secondary = manager
        val streamMaxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
        tertiary = UnsignedIntegerTwoBytes(streamVolume * 100L / streamMaxVolume)
        quaternary = Logger("AudioRenderController", 0)
    }

    /**
     * Builds a list dialog for the kinds 22, 23, 25 and 26, and for any other kind an option list.
     * The slots chosen here are the ones show() reads for each kind.
     */
    constructor(activity: Activity, kind: Int) {
        this.kind = kind
        when (kind) {
            22 -> {
                val texts = ResUtil.getStringArray(2130903060)
                val list = ArrayList(Arrays.asList(*texts))
                secondary = activity as TextChoiceCallback
                tertiary = ItemAdapter(this, list, 4)
                val view = LayoutInflater.from(activity).inflate(2131624050, null, false)
                // A layout missing the recycler fails at once with the resource name in the
                // message.
                val recycler = ViewBindings.findChildViewById(view, 2131428037) as CustomRecyclerView?
                if (recycler == null) {
                    val resourceName = view.resources.getResourceName(2131428037)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val layout = view as LinearLayout
                primary = RecyclerBinding(layout, recycler, 3)
                quaternary = AppDialogBuilder(activity).setView(layout).create()
                return
            }
            23 -> {
                // Kind 23 keeps the adapter in tertiary and the dialog in quaternary, which is
                // where show() reads them.
                tertiary = EntryAdapter(this)
                secondary = activity as EntryCallback
                val view = LayoutInflater.from(activity).inflate(2131624051, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recycler = view as CustomRecyclerView
                primary = RecyclerRootBinding(recycler, recycler, 2)
                quaternary = AppDialogBuilder(activity).setView(recycler).create()
                return
            }
            25 -> {
                val texts = ResUtil.getStringArray(2130903057)
                val list = ArrayList(Arrays.asList(*texts))
                secondary = activity as ArrayChoiceCallback
                tertiary = ItemAdapter(this, list, 5)
                val binding = RecyclerBinding.inflate(LayoutInflater.from(activity))
                primary = binding
                quaternary = AppDialogBuilder(activity).setView(binding.root).create()
                return
            }
            26 -> {
                val view = LayoutInflater.from(activity).inflate(2131624058, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recycler = view as CustomRecyclerView
                primary = RecyclerRootBinding(recycler, recycler, 3)
                tertiary = AppDialogBuilder(activity).setView(recycler).create()
                secondary = ItemAdapter(this)
                return
            }
            else -> {
                secondary = activity as OptionCallback
                val view = LayoutInflater.from(activity).inflate(2131624047, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val recycler = view as CustomRecyclerView
                primary = RecyclerRootBinding(recycler, recycler, 0)
                tertiary = AppDialogBuilder(activity).setView(recycler).create()
                quaternary = OptionAdapter(this)
                return
            }
        }
    }

    /**
     * Allocates the containers each kind's methods rely on. Kind 16 sets up selectBaseUrl, 18 the
     * resource map, 19 jar loading, 20 parsing and 28 addSample.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                val danmakuContext = DanmakuContext()
                danmakuContext.transparency = 255
                danmakuContext.scaleTextSize = 1.0f
                danmakuContext.margin = 0
                ArrayList<Any?>()
                danmakuContext.scrollSpeedFactor = 1.0f
                ArrayList<Any?>()
                ArrayList<Any?>()
                ArrayList<Any?>()
                danmakuContext.displayer = AndroidDisplayer()
                val flagValues = GlobalFlagValues()
                flagValues.measureResetFlag = 0
                flagValues.visibleResetFlag = 0
                flagValues.filterResetFlag = 0
                flagValues.firstShownResetFlag = 0
                flagValues.syncTimeOffsetResetFlag = 0
                flagValues.prepareResetFlag = 0
                danmakuContext.flagValues = flagValues
                danmakuContext.filters = DanmakuFilters(4)
                val factory = DanmakuFactory()
                factory.displayWidth = 0
                factory.displayHeight = 0
                factory.scaleFactor = null
                factory.displaySizeFactor = 1.0f
                factory.realDuration = 3800L
                factory.maxDuration = 4000L
                danmakuContext.factory = factory
                danmakuContext.cachingPolicy = CachingPolicy.DEFAULT
                // The context must be in secondary before applySettings runs, since that method
                // reads it from there.
                secondary = danmakuContext
                primary = Executors.newCachedThreadPool()
                applySettings()
                return
            }
            10 -> {
                primary = ArrayMap(0)
                secondary = SparseArray<Any>()
                tertiary = LongSparseArray()
                quaternary = ArrayMap(0)
                return
            }
            13 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
                return
            }
            15 -> {
                val vertical = WindowAlignmentAxis()
                primary = vertical
                val horizontal = WindowAlignmentAxis()
                secondary = horizontal
                // The same two axis objects fill two slots each; toString reads vertical from
                // primary and horizontal from secondary.
                tertiary = horizontal
                quaternary = vertical
                return
            }
            16 -> {
                val random = Random()
                // Slot roles for selectBaseUrl: tertiary caches picks, quaternary draws, primary
                // and secondary hold the exclusion expiry maps.
                tertiary = HashMap<Any?, Any?>()
                quaternary = random
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
                return
            }
            18 -> {
                val executor: Executor = Executors.newSingleThreadExecutor(ResourceThreadFactory(0))
                secondary = HashMap<Any?, Any?>()
                tertiary = ReferenceQueue<Any>()
                primary = executor
                // The map and queue are assigned before the task is queued, so the task sees them
                // set.
                executor.execute(QueueTask(this, 24))
                return
            }
            19 -> {
                // primary and secondary are the loader and proxy-method maps that parseJar and
                // load fill.
                primary = ConcurrentHashMap<Any, Any>()
                secondary = ConcurrentHashMap<Any, Any>()
                tertiary = ConcurrentHashMap<Any, Any>()
                return
            }
            20 -> {
                primary = ParsableByteArray()
                secondary = ParsableByteArray()
                tertiary = CueBuilder()
                return
            }
            28 -> {
                primary = AtomicLong()
                secondary = AtomicLong()
                tertiary = AtomicLong()
                quaternary = AtomicLong()
                return
            }
            else -> {
                primary = SimplePool(10)
                secondary = SimpleArrayMap(0)
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
                return
            }
        }
    }

    constructor(activity: HomeActivity) {
        kind = 24
        val texts = ResUtil.getStringArray(2130903057)
        val list = ArrayList(Arrays.asList(*texts))
        // Drops the first entry of the string array before building the adapter.
        list.removeAt(0)
        secondary = ItemAdapter(this, list, 5)
        quaternary = activity
        val binding = RecyclerBinding.inflate(LayoutInflater.from(activity))
        primary = binding
        tertiary = AppDialogBuilder(activity)
            .setView(binding.root).create()
    }

    constructor(selector: RowPresenterSelector) {
        kind = 14
        kind = 14
        primary = ItemObservable(1)
        // secondary is still null at this point, so this only stores the selector and sends no
        // notification.
        setPresenterSelector(selector)
        tertiary = ArrayList<Any?>()
        ArrayList<Any?>()
    }

    constructor(presenter: Presenter) {
        kind = 14
        kind = 14
        primary = ItemObservable(1)
        setPresenterSelector(SinglePresenterSelector(presenter))
        tertiary = ArrayList<Any?>()
        ArrayList<Any?>()
    }

    constructor(first: String, second: String, third: String) {
        kind = 17
        primary = first
        secondary = second
        tertiary = third
        quaternary = null
    }

    /**
     * Builds the lookup index from the metadata table. For each item it writes the first codepoint
     * into a char array with two slots per item, and it records the item in the node tree over its
     * whole codepoint range.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        kind = 11
        quaternary = typeface
        primary = metadataList
        tertiary = MetadataRepoNode(1024)
        val listOffset = metadataList.offset(6)
        val charCount: Int
        if (listOffset != 0) {
            // The field offset points to a relative offset, and following that reaches the vector,
            // whose first int is its length.
            val vectorPosition = listOffset + metadataList.bbPos
            val lengthPosition = (metadataList.bb as ByteBuffer).getInt(vectorPosition) + vectorPosition
            charCount = (metadataList.bb as ByteBuffer).getInt(lengthPosition)
        } else {
            charCount = 0
        }
        // Two chars per item leave room for a surrogate pair. A codepoint that fits in one char
        // leaves the second slot as zero.
        secondary = CharArray(charCount * 2)
        val itemOffset = metadataList.offset(6)
        val itemCount: Int
        if (itemOffset != 0) {
            val vectorPosition = itemOffset + metadataList.bbPos
            val lengthPosition = (metadataList.bb as ByteBuffer).getInt(vectorPosition) + vectorPosition
            itemCount = (metadataList.bb as ByteBuffer).getInt(lengthPosition)
        } else {
            itemCount = 0
        }
        for (index in 0 until itemCount) {
            val rasterizer = EmojiMetadata(this, index)
            val item = rasterizer.getMetadataItem()
            val idOffset = item.offset(4)
            val codepoint = if (idOffset != 0)
                (item.bb as ByteBuffer).getInt(idOffset + item.bbPos) else 0
            val charIndex = index * 2
            Character.toChars(codepoint, secondary as CharArray, charIndex)
            // An item with no codepoints throws before it can be put into the tree.
            BaseDao.checkArgument(
                "invalid metadata codepoint length",
                rasterizer.getCodepointsLength() > 0
            )
            val end = rasterizer.getCodepointsLength() - 1
            (tertiary as MetadataRepoNode).put(rasterizer, 0, end)
        }
    }

    constructor(list: RegularImmutableList?, first: PeriodId, second: PeriodId, third: PeriodId) {
        kind = 3
        val periods: Any?
        if (list != null) {
            // A null list becomes the empty immutable list; otherwise the input is copied.
            periods = ImmutableList.copyOf(list)
        } else {
            val emptyIterator = ImmutableList.EMPTY_ITR
            periods = RegularImmutableList.EMPTY
        }
        primary = periods
        secondary = first
        tertiary = second
        quaternary = third
    }

    constructor(entry: CacheEntry, flags: BooleanArray) {
        kind = 1
        primary = entry
        secondary = flags
        val valueCount = entry.valueCount
        // Both arrays have one flag per value of the entry.
        tertiary = BooleanArray(valueCount)
        quaternary = BooleanArray(valueCount)
    }

    companion object {

        /**
         * Removes every entry whose expiry time is at or before now. Keys are collected first,
         * because removing while iterating the entries would throw
         * ConcurrentModificationException.
         */
        @JvmStatic
        fun removeExpired(now: Long, map: HashMap<Any?, Any?>) {
            val list = ArrayList<Any?>()
            for (entry in map.entries) {
                if ((entry.value as Long) <= now) {
                    list.add(entry.key)
                }
            }
            for (i in list.indices) {
                map.remove(list[i])
            }
        }
    }
}
