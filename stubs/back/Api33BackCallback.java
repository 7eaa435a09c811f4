// Stand-in for the activity library's platform back callback on API 33 (library piece).
package back;

public class Api33BackCallback {
}
