// Stand-in for the media engine's TTML parser (library piece): each <p begin end> with its text (<br/> as a line break).
package ttml;

import android.util.Xml;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;

import core.Consumer;

import subrip.SubripDecoder;

import subtitle.OutputOptions;
import subtitle.SubtitleParser;

public class TtmlDecoder implements SubtitleParser {
    @Override
    public void parse(byte[] data, int offset, int length, OutputOptions options, Consumer output) {
        try {
            XmlPullParser x = Xml.newPullParser();
            x.setInput(new ByteArrayInputStream(data, offset, length), null);
            StringBuilder text = null;
            long begin = 0, end = 0;
            for (int ev = x.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = x.next()) {
                String name = String.valueOf(x.getName()).replaceFirst(".*:", "");
                if (ev == XmlPullParser.START_TAG && name.equals("p")) {
                    // A missing begin or end fails the parse; the real one inherits timing.
                    begin = timeUs(x.getAttributeValue(null, "begin"));
                    end = timeUs(x.getAttributeValue(null, "end"));
                    text = new StringBuilder();
                } else if (text != null && ev == XmlPullParser.START_TAG && name.equals("br")) {
                    text.append('\n');
                } else if (text != null && ev == XmlPullParser.TEXT) {
                    text.append(x.getText().trim());
                } else if (text != null && ev == XmlPullParser.END_TAG && name.equals("p")) {
                    SubripDecoder.emit(output, begin, end, text);
                    text = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse TTML", e);
        }
    }

    /**
     * Only ms, s and colon clock forms; the real parser also takes h, m, f, t units and frames.
     */
    private static long timeUs(String t) {
        if (t.endsWith("ms")) return Math.round(Double.parseDouble(t.substring(0, t.length() - 2)) * 1000);
        if (t.endsWith("s")) return Math.round(Double.parseDouble(t.substring(0, t.length() - 1)) * 1_000_000);
        return SubripDecoder.timeUs(t);
    }
}
