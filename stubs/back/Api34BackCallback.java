// Stand-in for the activity library's platform back callback on API 34+ (library piece).
package back;

public class Api34BackCallback extends Api33BackCallback {
}
