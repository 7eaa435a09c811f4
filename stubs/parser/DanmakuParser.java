// Stand-in for the danmaku library's parser (library piece), written from its callers.
package parser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import data.DataSource;
import media.DisplayTimer;

public class DanmakuParser {
    /**
     * Only time and text are read; XML entities stay escaped.
     */
    private static final Pattern ITEM = Pattern.compile("<d p=\"([0-9.]+)[^\"]*\">([^<]*)</d>");

    public static class Item {
        public final long time;
        public final String text;

        public Item(long time, String text) {
            this.time = time;
            this.text = text;
        }
    }

    public DataSource dataSource;
    public DisplayTimer timer;

    public List<Item> parse() {
        List<Item> items = new ArrayList<>();
        if (dataSource == null) return items;
        Matcher m = ITEM.matcher(dataSource.text());
        while (m.find()) items.add(new Item((long) (Double.parseDouble(m.group(1)) * 1000), m.group(2)));
        return items;
    }
}
