// Stand-in for the material date picker's selector header (library piece), written from its callers: switches between day and year selection.
package com.google.android.material.datepicker;

public class oOoOoO0oOoO0OoOo_2 {
    public static final int DAY = 0;
    public static final int YEAR = 1;
    public int mode = DAY;
    public void oOoO0Oo0oO0o0O0O() { mode = mode == DAY ? YEAR : DAY; }
}
