// Stand-in for the material library's styleable arrays (library piece): the calendar item attributes, ascending like a generated R.styleable.
package resources;

public final class StyleableAttrs {
    public static final int[] CALENDAR_ITEM = {android.R.attr.paddingLeft, android.R.attr.paddingTop, android.R.attr.paddingRight,
            android.R.attr.paddingBottom, android.R.attr.cacheColorHint, android.R.attr.divider, android.R.attr.popupBackground,
            android.R.attr.colorBackgroundCacheHint, android.R.attr.actionBarSize, android.R.attr.colorPrimary};
}
