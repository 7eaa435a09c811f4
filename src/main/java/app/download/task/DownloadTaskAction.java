/*
 * Wraps one download and its controller as a one-argument function that, given an event, runs the
 * controller action picked by kind.
 */
package app.download.task;

import app.download.events.Event;
import app.download.result.Status;

import com.fongmi.android.tv.bean.Download;

import kotlin.jvm.functions.Function1;

public final class DownloadTaskAction implements Function1 {
    public final DownloadController controller;
    public final Download download;
    // Selects which action runs when the event arrives
    public final int kind;
    public DownloadTaskAction(DownloadController controller, Download download, int kind) {
        this.controller = controller;
        this.download = download;
        this.kind = kind;
    }
    /**
     * Every branch casts the argument to Event, so any other argument type throws
     * ClassCastException.
     */
    @Override public Object invoke(Object p) {
        switch (kind) {
            // Kind 0 ignores the event's contents and always reports Status.DONE.
            case 0: {
                Event event = (Event) p;
                DownloadController.handleDownload(controller, download);
                return Status.DONE;
            }
            case 1: {
                Event event = (Event) p;
                return controller.downloadHandler.process(event, download);
            }
            // Any kind other than 0 or 1 forwards the event to the sink and returns null.
            default: {
                Event event = (Event) p;
                controller.eventSink.process(event, download);
                return null;
            }
        }
    }
}
