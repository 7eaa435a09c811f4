// Stand-in for the material date picker's selector header (library piece), written from its callers: switches between day and year selection.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public static final int DAY = 0;
    public static final int YEAR = 1;
    public int mode = DAY;
    public void toggleVisibleSelector() { mode = mode == DAY ? YEAR : DAY; }
}
