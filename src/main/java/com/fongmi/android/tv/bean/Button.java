/*
 * Builds the full list of player buttons in a user-chosen order, read from the default shared
 * preferences as comma-separated type numbers.
 */
package com.fongmi.android.tv.bean;

import android.preference.PreferenceManager;

import com.fongmi.android.tv.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Button {
    private static final String[] NAMES = {"next", "prev", "replay", "speed", "scale", "decode", "text", "audio", "video", "danmaku", "episode"};
    public final int type;
    public final String name;
    public Button(int type, String name) {
        this.type = type;
        this.name = name;
    }
    public static List<Button> sortedAll() {
        List<String> order = Arrays.asList(PreferenceManager.getDefaultSharedPreferences(App.instance).getString("button_order", "").split(","));
        List<Button> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) list.add(new Button(i, NAMES[i]));
        list.sort((a, b) -> Integer.compare(rank(order, a), rank(order, b)));
        return list;
    }
    private static int rank(List<String> order, Button button) {
        int index = order.indexOf(String.valueOf(button.type));
        // Types listed in the preference rank by their position in it, and unlisted types come
        // after all listed ones in type order. For example, the order "3,0" ranks speed 0, next 1,
        // prev 12 and replay 13.
        return index < 0 ? NAMES.length + button.type : index;
    }
}
