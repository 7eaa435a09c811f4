// Stand-in for the danmaku library's display timer (library piece), written from its callers.
package media;

public class DisplayTimer {
}
