// Stand-in for the JSON library's parser (library piece), written from its callers.
package jsonparser;

import json.JsonLexer;
import json.JsonReadException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Token kinds: 0 end, 1 '{', 2 '}', 3 '[', 4 ']', 5 ':', 6 ',', 7 string, 8 number, 9 true/false/null.
public class JsonParser {
    public JsonLexer lexer;
    public String token;
    public int kind;
    private Object value;

    // name: an object key is expected; lenient: bare words are read as strings.
    public int nextToken(boolean name, boolean lenient) throws JsonReadException {
        int c = lexer.readNonSpace();
        value = null;
        int p = "{}[]:,".indexOf(c);
        if (c == -1 || p >= 0) {
            return set(p + 1, c == -1 ? "end of input" : String.valueOf((char) c));
        }
        if (c == '"') {
            value = readString();
            return set(7, "\"" + value + "\"");
        }
        StringBuilder sb = new StringBuilder();
        for (; c != -1 && "{}[]:,\" \t\r\n".indexOf(c) < 0; c = lexer.read()) {
            sb.append((char) c);
        }
        lexer.unread(c);
        String word = sb.toString();
        if (name) {
            throw lexer.error("Expected a name, got " + word, true, null);
        }
        if (word.equals("true") || word.equals("false") || word.equals("null")) {
            value = word.equals("null") ? null : Boolean.valueOf(word);
            return set(9, word);
        }
        try {
            // Double.parseDouble also takes words outside JSON number syntax, such as NaN,
            // Infinity or 1f, so these come back as numbers; a digit run beyond the long range
            // fails Long.parseLong and throws, or becomes a string when lenient.
            value = word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
            return set(8, word);
        } catch (NumberFormatException e) {
            if (!lenient) {
                throw lexer.error("Unexpected token " + word, true, e);
            }
            value = word;
            return set(7, word);
        }
    }

    private int set(int kind, String text) {
        this.kind = kind;
        token = text;
        return kind;
    }

    private String readString() throws JsonReadException {
        StringBuilder sb = new StringBuilder();
        for (int c = lexer.read(); c != '"'; c = lexer.read()) {
            if (c == -1) {
                throw lexer.error("Unterminated string", true, null);
            }
            if (c == '\\') {
                c = lexer.read();
                int k = "nrtbf".indexOf(c);
                if (c == 'u') {
                    StringBuilder hex = new StringBuilder();
                    for (int i = 0; i < 4; i++) hex.append((char) lexer.read());
                    try {
                        c = Integer.parseInt(hex.toString(), 16);
                    } catch (NumberFormatException e) {
                        throw lexer.error("Bad escape", true, e);
                    }
                } else if (k >= 0) {
                    // Any other escaped character, valid in JSON or not, is kept as itself, so \x
                    // reads as x.
                    c = "\n\r\t\b\f".charAt(k);
                }
            }
            sb.append((char) c);
        }
        return sb.toString();
    }

    // Reads the value starting at the current token; afterwards the current token is its last one.
    public Object readValue() throws JsonReadException {
        if (kind == 1 || kind == 3) {
            boolean obj = kind == 1;
            int close = obj ? 2 : 4;
            Map<String, Object> map = new LinkedHashMap<>();
            List<Object> list = new ArrayList<>();
            if (nextToken(obj, false) == close) {
                return obj ? map : list;
            }
            while (true) {
                if (obj) {
                    String key = (String) value;
                    if (kind != 7 || nextToken(false, false) != 5) {
                        throw lexer.error("Expected ':', got " + token, true, null);
                    }
                    nextToken(false, false);
                    map.put(key, readValue());
                } else {
                    list.add(readValue());
                }
                if (nextToken(false, false) == close) {
                    return obj ? map : list;
                }
                if (kind != 6) {
                    throw lexer.error("Expected ',' or '" + (obj ? '}' : ']') + "', got " + token, true, null);
                }
                nextToken(obj, false);
            }
        }
        if (kind < 7) {
            throw lexer.error("Expected a value, got " + token, true, null);
        }
        return value;
    }
}
