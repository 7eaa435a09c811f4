/*
 * Bundles many unrelated callbacks into one object: each instance stores a behaviour code in kind
 * and a receiver in target, and every interface method casts target to the type that its behaviour
 * needs. Methods such as accept, invoke, releaseOutputBuffer, onResult and onChanged switch on
 * kind to choose among several receivers, while the others ignore kind and assume one target type.
 * A mismatch between kind and the real class of target fails with a ClassCastException at the
 * first cast. The object keeps no state beyond these two final fields, so one instance can be
 * reused for repeated calls.
 */
package callbacks;

import decoder.Callback;

import anim.AnimatorHolder;

import collect.TaskBuilder;
import collect.TaskResult;

import readers.Reader;

import items.ItemType;
import items.ItemBase;
import items.ItemChild;
import items.ItemGroup;
import items.ItemLink;

import content.ContentTypeA;
import content.ContentTypeB;
import content.ContentItem;

import binding.RecyclerRootBinding;

import cues.ViewBase;

import android.app.Dialog;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;

import androidx.leanback.widget.ListRow;
import androidx.lifecycle.Observer;
import androidx.media3.decoder.SimpleDecoderOutputBuffer;
import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.decoder.iamf.IamfDecoder;
import androidx.media3.decoder.mpegh.MpeghDecoder;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.bean.Collect;
import com.fongmi.android.tv.bean.Episode;
import com.fongmi.android.tv.bean.Filter;
import com.fongmi.android.tv.bean.Page;
import com.fongmi.android.tv.bean.Result;
import com.fongmi.android.tv.bean.Style;
import com.fongmi.android.tv.bean.Vod;
import com.fongmi.android.tv.ui.activity.CollectActivity;
import com.fongmi.android.tv.ui.activity.FileActivity;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import com.fongmi.android.tv.ui.activity.SettingCustomActivity;
import com.fongmi.android.tv.ui.custom.CustomMic;
import com.fongmi.android.tv.ui.custom.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import extract.SampleCallback;
import extractor.TrackOutput;

import rows.RowListener;
import rows.TypeHost;

import episodes.EpisodePanel;

import download.SelectionFactory;
import download.DownloadController;

import recycler.EpisodeCallback;

import codec.ScoreFunction;

import compat.WeakCache;

import media.PlayerSnapshot;

/**
 * Shared callback implementation; {@link #kind} selects which behaviour a call performs.
 */
public final class TaskEvent implements SampleCallback, Callback, Reader,
        AnimatorHolder, util.ValueConsumer, Observer,
        handlers.EventHandler, EpisodeCallback, RowListener, SelectionFactory,
        ScoreFunction, util.ListenerEvent {
    /**
     * Behaviour code read by the switching methods; the values seen here are 1, 2, 6, 8 to 12, 16,
     * 18 and 24 to 28, and any other value falls into each switch's default branch.
     */
    public final int kind;
    /**
     * Receiver that the chosen behaviour acts on; it is cast on every call and never checked, so
     * it must match kind.
     */
    public final Object target;

    /**
     * The argument order is receiver first, then kind, which is the reverse of the field order.
     */
    public TaskEvent(Object receiver, int kindId) {
        kind = kindId;
        target = receiver;
    }

    /**
     * Ignores kind; only the target cast limits which instances may receive samples.
     */
    @Override
    public void onSample(long timeUs, util.ByteData data) {
        // Forwards SEI payload bytes at timestamp timeUs to every output held by the reader in
        // target; target must be an app.spider.SpiderHolder of kind 6 (its first field holds the
        // outputs).
        extract.SeiUtil.consume(timeUs, data,
                (TrackOutput[]) ((app.spider.SpiderHolder) target).first);
    }

    @Override
    public TaskResult createSelections(int groupIndex, ItemGroup group, int[] values) {
        // Builds one track entry per format in the group, pairing each trackIndex with the value
        // at values[trackIndex]; values must have at least group.length entries or indexing throws.
        collect.ResultBuilder builder = TaskBuilder.builder();
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            int value = values[trackIndex];
            // The same controller instance is passed to every track entry built for this group.
            DownloadController controller = (DownloadController) target;
            builder.add(new download.TrackInfo(groupIndex, group, trackIndex, controller, value));
        }
        return builder.build();
    }

    /**
     * Appends text for one content item to the StringBuilder held in target; depth is unused and
     * items of any other type add nothing.
     */
    @Override
    public void appendText(ContentItem item, int depth) {
        // The type checks run in a fixed order, so an item matching several types is appended only
        // once, by the first branch that matches.
        boolean isTypeA = item instanceof ContentTypeA;
        StringBuilder builder = (StringBuilder) target;
        if (isTypeA) {
            builder.append(((ContentTypeA) item).getText());
        } else if (item instanceof ContentTypeB) {
            builder.append(((ContentTypeB) item).getValue());
        } else if (item instanceof content.ContentLabel) {
            builder.append(((content.ContentLabel) item).getLabel());
        }
    }

    @Override
    public void accept(Object o) {
        cues.CueEvent event = (cues.CueEvent) o;
        // Kind 6 feeds a cue queue; every other kind just collects the raw event into a result
        // builder.
        switch (kind) {
            case 6:
                {
                    cues.CueQueue queue = (cues.CueQueue) target;
                    cues.CueEntry entry = new cues.CueEntry(event.timeUs,
                            timing.CueParser.parse(event.cues,
                            event.durationUs));
                    // Each entry is stored before the start-time check, so entries that come
                    // before the output start stay queued but are not emitted.
                    queue.entries.add(entry);
                    long startTimeUs = queue.outputStartTimeUs;
                    // -9223372036854775807L marks an unset start time
                    if (startTimeUs == -9223372036854775807L || event.timeUs >= startTimeUs) {
                        queue.output(entry);
                    }
                    return;
                }
            default:
                ((collect.ResultBuilder) target).add(event);
                return;
        }
    }

    /**
     * Dispatches the change held in target to one listener; the kind decides which listener method
     * is called and how target is cast.
     */
    @Override
    public void invoke(Object o) {
        ItemBase listener = (ItemBase) o;
        switch (kind) {
            case 24:
                listener.onTypeChanged((ItemType) target);
                return;
            case 25:
                listener.onChildChanged((ItemChild) target);
                return;
            case 26:
                listener.onEntryChanged((entries.EntryInfo) target);
                return;
            case 27:
                // Kind 27 reads the current type out of a player snapshot rather than taking a
                // type directly.
                listener.onTypeChanged(((PlayerSnapshot) target).state.currentType);
                return;
            case 28:
                listener.onStateChanged((items.ItemState) target);
                return;
            default:
                listener.onLinkChanged((ItemLink) target);
                return;
        }
    }

    /**
     * Passes content committed by an input method to the view in target and returns true when that
     * view fully takes it.
     */
    public boolean onCommitContent(input.ContentWrapper wrapper, int flags, Bundle bundle) {
        int sdk = Build.VERSION.SDK_INT;
        boolean consumed = false;
        // The permission request only runs on API 25 and above when the read-URI grant flag is
        // set; otherwise the URI is forwarded without one.
        if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((inputcontent.InputContentImpl) wrapper.info).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request logs a warning and returns false before any content
                // is built.
                return consumed;
            }
            Parcelable parcelable = (Parcelable) ((inputcontent.InputContentImpl) wrapper.info)
                    .unwrap();
            // The caller's bundle is copied rather than changed, and a null bundle is replaced by
            // an empty one, so the wrapped input info can always be added as an extra.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        inputcontent.InputContentImpl info;
        // The clip holds exactly one item, the content URI, and is labelled with the wrapper's
        // description; info is assigned here for the later link-URI lookup.
        ClipData data = new ClipData(((inputcontent.InputContentImpl) wrapper.info).getDescription(),
                new ClipData.Item((info = (inputcontent.InputContentImpl) wrapper.info).getContentUri()));
        compat.ContentBuilder builder;
        // API 31 and above use the platform-backed builder, while older releases fill the legacy
        // builder's fields directly; both mark the source as an input method.
        if (sdk >= Build.VERSION_CODES.S) {
            builder = new contentapi.PlatformContentBuilder(data, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            compat.LegacyContentBuilder legacy = new compat.LegacyContentBuilder();
            builder = legacy;
            legacy.clip = data;
            legacy.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(bundle);
        compat.ContentPayload payload = builder.build();
        // A null result means nothing was left over for this method to handle, so the commit
        // counts as consumed.
        if (WeakCache.performReceiveContent((viewbind.ContentView) target, payload) == null) {
            consumed = true;
        }
        return consumed;
    }

    /**
     * Handles a permission result; kind 10 opens a file browser, kind 12 shows an options dialog,
     * and any other kind starts the microphone.
     */
    @Override
    public void onResult(boolean granted) {
        switch (kind) {
            case 10:
                {
                    FileActivity activity = (FileActivity) target;
                    if (granted) {
                        activity.openDirectory(Environment.getExternalStorageDirectory());
                    } else {
                        // On denial the file activity closes, because it cannot browse storage
                        // without the permission.
                        activity.finish();
                    }
                    return;
                }
            case 12:
                {
                    SettingCustomActivity activity = (SettingCustomActivity) target;
                    if (granted) {
                        // A denied result in the kind 12 branch does nothing, so no dialog is
                        // shown.
                        app.ui.EmojiMetadataRepo helper = new app.ui.EmojiMetadataRepo(activity, 4);
                        RecyclerRootBinding binding = (RecyclerRootBinding) helper.primary;
                        binding.recycler.setAdapter((com.fongmi.android.tv.ui.adapter.OptionAdapter) helper.quaternary);
                        CustomRecyclerView recyclerView = binding.recycler;
                        recyclerView.setHasFixedSize(true);
                        // The item animator is removed and the size fixed, so list updates happen
                        // without animation.
                        recyclerView.setItemAnimator(null);
                        recyclerView.addDivider(new decoration.SpaceItemDecoration(1, 16));
                        Dialog dialog = (alert.AppDialog) helper.tertiary;
                        recyclerView.setLayoutManager(new GridLayoutManager(dialog.getContext(), 1));
                        recyclerView.post(new runnables.HelperTask(helper, 3));
                        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                        // The factor works out to 0.7, so on a 1920-pixel-wide screen the dialog
                        // is 1344 pixels wide.
                        attributes.width = (int) ((0 * 0.2F + 0.7F)
                                * util.ResUtil.getScreenWidth());
                        dialog.getWindow().setAttributes(attributes);
                        dialog.getWindow().setDimAmount(0.0F);
                        dialog.show();
                    }
                    return;
                }
            default:
                {
                    CustomMic mic = (CustomMic) target;
                    if (granted) {
                        mic.startListening();
                    }
                    return;
                }
        }
    }

    @Override
    public long getSampleIndex(long timeUs) {
        // Converts a time in microseconds into a sample index: 500000 µs at 44100 Hz gives 22050,
        // which is then clamped into 0 to sampleCount-1.
        extract.SampleTable table = (extract.SampleTable) target;
        return util.MathUtil.constrain(timeUs * table.sampleRate / 1000000L, 0L,
                table.sampleCount - 1L);
    }

    /**
     * No work is needed when an item ends, because appendText writes each item in full.
     */
    @Override
    public void onItemEnd(ContentItem item, int depth) {}

    /**
     * Returns a decoder output buffer to the decoder held in target; the kind picks which decoder
     * type and buffer type are used.
     */
    @Override
    public void releaseOutputBuffer(decoder.OutputBuffer outputBuffer) {
        switch (kind) {
            case 1:
                {
                    SimpleDecoderOutputBuffer buffer = (SimpleDecoderOutputBuffer) outputBuffer;
                    ((IamfDecoder) target).releaseOutputBuffer(buffer);
                    return;
                }
            case 2:
                {
                    ViewBase output = (subtitle.SubtitleOutput) outputBuffer;
                    subtitle.SubtitleDecoder subtitleDecoder = (subtitle.SubtitleDecoder) target;
                    // The subtitle output is cleared before it goes back into the free pool, so a
                    // reused buffer does not carry old cues.
                    output.clear();
                    subtitleDecoder.availableOutputs.add(output);
                    return;
                }
            case 8:
                MpeghDecoder.releaseOutputBuffer((MpeghDecoder) target, (SimpleDecoderOutputBuffer) outputBuffer);
                return;
            default:
                ((Gav1Decoder) target).releaseOutputBuffer((VideoDecoderOutputBuffer) outputBuffer);
                return;
        }
    }

    @Override
    public void onChanged(Object o) {
        // Set to 1 only in the default branch when the result belongs to page 1; it controls
        // whether first focus is requested.
        int firstPage = 0;
        switch (kind) {
            case 9:
                {
                    Result result = (Result) o;
                    CollectActivity activity = (CollectActivity) target;
                    ((fragments.ResultFragment) activity.getPager().getAdapter()
                            .instantiateItem(activity.getPager(), 0)).addVideo(result.getList());
                    activity.siteAdapter.add(Collect.create(result.getList()));
                    activity.getPager().getAdapter().notifyDataSetChanged();
                    return;
                }
            case 11:
                {
                    HomeActivity activity = (HomeActivity) target;
                    Result result = (Result) o;
                    activity.result = result;
                    // Rebuilds the home type list in the order of the configured categories,
                    // keeping each result type whose name equals a trimmed category name; a
                    // category matching several types keeps all of them.
                    ArrayList<com.fongmi.android.tv.bean.Class> types = new ArrayList<>();
                    config.VodConfig vodConfig = config.VodConfigHolder.INSTANCE;
                    for (String category : vodConfig.getHome().getCategories()) {
                        for (com.fongmi.android.tv.bean.Class type : result.getTypes()) {
                            if (com.bumptech.glide.manager.BoundedPool.trimToEmpty(category)
                                    .equals(type.getTypeName())) {
                                types.add(type);
                            }
                        }
                    }
                    result.setTypes(types);
                    // Each filter group is saved as JSON under a key built from the home site key
                    // and the map key, and is read back below by type id, so only types whose id
                    // was a map key get saved filters.
                    for (Map.Entry entry : result.getFilters().entrySet()) {
                        String key = "filter_" + vodConfig.getHome().getKey() + "_"
                                + (String) entry.getKey();
                        com.bumptech.glide.PrefsPresenterSelector.put(App.instance.gson.toJson(entry.getValue()),
                                key);
                    }
                    for (com.fongmi.android.tv.bean.Class type : result.getTypes()) {
                        String typeId = type.getTypeId();
                        type.setFilters(Filter.arrayFrom(com.bumptech.glide.PrefsPresenterSelector.getString("filter_"
                                + vodConfig.getHome().getKey() + "_" + typeId, "")));
                    }
                    // The type adapter keeps its first item and drops the rest, then the new types
                    // are inserted from index 1 onward.
                    if (((ArrayList) activity.typeAdapter.tertiary).size() > 1) {
                        app.ui.EmojiMetadataRepo adapter = activity.typeAdapter;
                        adapter.removeItems(1, ((ArrayList) adapter.tertiary).size() - 1);
                    }
                    if (!result.getTypes().isEmpty()) {
                        activity.typeAdapter.addAll(1, result.getTypes());
                    }
                    activity.binding.pager
                            .setAdapter(activity.pageAdapter = new com.fongmi.android.tv.ui.activity.TypePageAdapter(activity,
                            activity.getPagerManager(), 1));
                    activity.binding.pager.setNoScrollItem(0);
                    activity.pageAdapter.notifyDataSetChanged();
                    fragments.HomeFragment fragment = activity.getHomeFragment();
                    int headerCount = fragment.getHeaderCount();
                    // Rows after the fragment's header rows are removed, so repeated results
                    // replace the video rows instead of stacking them.
                    if (((ArrayList) fragment.rowAdapter.tertiary).size() > headerCount) {
                        app.ui.EmojiMetadataRepo rowAdapter = fragment.rowAdapter;
                        rowAdapter.removeItems(headerCount,
                                ((ArrayList) rowAdapter.tertiary).size() - headerCount);
                    }
                    Style style = result.getStyle(vodConfig.getHome().getStyle());
                    List<Vod> videos = result.getList();
                    // Videos are split into rows of the style's column count; for example, 10
                    // videos with 4 columns make rows of 4, 4 and 2, and each row gets its own
                    // adapter.
                    for (List row : (Iterable<List>) collect.Partitions.partition(com.bumptech.glide.PrefsPresenterSelector.getColumns(style),
                            videos)) {
                        app.ui.EmojiMetadataRepo adapter = new app.ui.EmojiMetadataRepo(new rows.VodPresenter(fragment,
                                style));
                        adapter.setItems(row);
                        fragment.rowAdapter.add(new ListRow(adapter));
                    }
                    activity.getHomeFragment().binding.progressLayout.setStatus(1);
                    // The follow-up activity task is posted with a 200 ms delay, after the rows
                    // and pager have been rebuilt.
                    App.post(new com.fongmi.android.tv.ui.activity.ActivityTask(activity, 2), 200L);
                    return;
                }
            case 18:
                {
                    Result result = (Result) o;
                    fragments.ResultFragment fragment = (fragments.ResultFragment) target;
                    // Page state is updated before the videos are added to the list.
                    fragment.loadState.update(result);
                    fragment.addVideo(result.getList());
                    return;
                }
            default:
                {
                    Result result = (Result) o;
                    fragments.TypeFragment fragment = (fragments.TypeFragment) target;
                    if (fragment.pageState.page == 1) {
                        firstPage = 1;
                    }
                    int size = result.getList().size();
                    if (size > 0) {
                        // Folder listings always use the list style; otherwise the site's style is
                        // chosen from the style argument when no pages exist, or from the page
                        // that ListHelper.select picks from the pages.
                        Style style = result.getStyle(fragment.args.getBoolean("folder") ? Style.list()
                                : config.VodConfigHolder.INSTANCE.getSite(fragment.getSiteKey())
                                .getStyle(fragment.pages.isEmpty()
                                ? (Style) fragment.args.getParcelable("style")
                                : ((Page) helpers.ListHelper.select(1, fragment.pages))
                                .getStyle()));
                        if (style.isList()) {
                            app.ui.EmojiMetadataRepo adapter = fragment.adapter;
                            adapter.addAll(((ArrayList) adapter.tertiary).size(),
                                    result.getList());
                        } else {
                            fragment.addVideos(result.getList(), style);
                        }
                    }
                    fragment.pageState.update(result);
                    Page page = fragment.restorePage;
                    // A restore position above zero hides the recycler's hidden views, while a
                    // position below 1 scrolls to the top.
                    if (page != null && page.getPosition() > 0) {
                        List hiddenViews = fragment.binding.recycler.hiddenViews;
                        if (hiddenViews != null) {
                            for (View view : (List<View>) hiddenViews) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    }
                    Page topPage = fragment.restorePage;
                    if (topPage != null && topPage.getPosition() < 1) {
                        fragment.binding.recycler.moveTop();
                    }
                    Page selectedPage = fragment.restorePage;
                    // A pending restore takes priority over default focus; first focus is
                    // requested only on page 1 when the user has not already moved focus.
                    if (selectedPage != null) {
                        fragment.binding.recycler
                                .setSelectedPosition(selectedPage.getPosition());
                    } else if (firstPage != 0 && !fragment.focusMoved) {
                        fragment.binding.recycler.requestFirstFocus();
                    }
                    // The restore page is used once and then cleared, so later pages do not
                    // re-select it.
                    fragment.restorePage = null;
                    // Keeps loading while the list is short: for example, if page 1 brings 3 items
                    // and more exist, page is raised to 2 and fetched right away, before the
                    // progress bar is hidden.
                    if (fragment.pageState.hasMore && size != 0
                            && ((ArrayList) fragment.adapter.tertiary).size() < 5) {
                        fragment.getVideo(fragment.getTypeId(),
                                String.valueOf(++fragment.pageState.page));
                    }
                    fragment.binding.progress.progressBar
                            .setVisibility(View.GONE);
                    return;
                }
        }
    }

    /**
     * Scores a codec for the format in target: 1 only when its MIME type equals the sample type or
     * the alternative type and the codec both supports and is compatible with the format,
     * otherwise 0.
     */
    @Override
    public int score(Object o) {
        codec.CodecInfo info = (codec.CodecInfo) o;
        items.TrackFormat format = (items.TrackFormat) target;
        String sampleMimeType = format.sampleMimeType;
        String mimeType = info.mimeType;
        return (!mimeType.equals(sampleMimeType)
                && !mimeType.equals(codec.CodecUtil.getAlternativeMimeType(format)) ? 0 : 1) == 0
                || !info.isFormatSupported(format, false) || !info.isCompatible(format) ? 0 : 1;
    }

    @Override
    public void onItemClick(Episode episode) {
        EpisodePanel panel = (EpisodePanel) target;
        // With keepSelection set, clicking the already active episode leaves the selection as it
        // is; in every case the episode panel is then hidden.
        if (!panel.episodeAdapter.keepSelection || !episode.isActivated()) {
            panel.episodeAdapter.setActivated(episode);
        }
        panel.hideEpisodes();
    }

    /**
     * Fixes kind at 16 and stores the host as target; the type argument is not stored.
     */
    public TaskEvent(TypeHost host, com.fongmi.android.tv.bean.Class type) {
        kind = 16;
        target = host;
    }
}
