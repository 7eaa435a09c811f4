// Stand-in for the media engine's download helper's track-selection controller (library piece), written from its callers.
package download;

public class DownloadController {
}
