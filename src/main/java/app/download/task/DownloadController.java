/*
 * Tracks downloads and applies events to them. A Download's progress is clamped into 0 to 100, and
 * its status follows the event type.
 */
package app.download.task;

import app.download.events.Event;
import app.download.result.Status;

import com.fongmi.android.tv.bean.Download;

import java.util.ArrayList;
import java.util.List;

public final class DownloadController {
    public interface Handler {
        Object process(Event event, Download download);
    }
    public final List<Download> downloads = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public final Handler downloadHandler = DownloadController::apply;
    /**
     * Keeps every event it receives, in arrival order.
     */
    public final Handler eventSink = (event, download) -> events.add(event);
    public static void handleDownload(DownloadController controller, Download download) {
        download.status = Status.RUNNING;
        // Marks the download running. contains uses equals, so a download already in the list is
        // not added twice.
        if (!controller.downloads.contains(download)) controller.downloads.add(download);
    }
    private static Object apply(Event event, Download download) {
        // Progress is clamped, so 130 becomes 100 and -5 becomes 0. An ERROR event leaves progress
        // unchanged.
        if (event.type == Event.PROGRESS) download.progress = Math.max(0, Math.min(100, event.progress));
        else if (event.type == Event.COMPLETE) download.progress = 100;
        // COMPLETE gives DONE, ERROR gives FAILED, and any other type, including PROGRESS, gives
        // RUNNING. The new status is also the return value.
        download.status = event.type == Event.COMPLETE ? Status.DONE : event.type == Event.ERROR ? Status.FAILED : Status.RUNNING;
        return download.status;
    }
}
