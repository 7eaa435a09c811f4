/*
 * Builds 36 key labels: a to z in lower or upper case depending on upper, then 0 to 9.
 */
package input;

import java.util.ArrayList;
import java.util.List;

public class Keyboard {
    public final List<String> keys = new ArrayList<>();
    public boolean upper;

    public Keyboard() {
        refresh();
    }

    /**
     * The list is cleared first, so a change to upper takes effect only on the next refresh.
     */
    public void refresh() {
        keys.clear();
        for (char c = 'a'; c <= 'z'; c++) keys.add(upper ? String.valueOf(Character.toUpperCase(c)) : String.valueOf(c));
        for (char c = '0'; c <= '9'; c++) keys.add(String.valueOf(c));
    }
}
