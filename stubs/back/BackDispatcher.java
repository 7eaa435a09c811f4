// Stand-in for the activity library's back dispatcher (library piece).
package back;

public class BackDispatcher {
}
