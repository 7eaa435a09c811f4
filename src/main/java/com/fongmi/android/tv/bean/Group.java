package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group with a pass value and a mutable list of channel numbers; find returns a number's
 * index in that list, or -1.
 */
public class Group {
    public final String name;
    public final String pass;
    public final List<Integer> channels = new ArrayList<>();
    public Group(String name, String pass) {
        this.name = name;
        this.pass = pass;
    }
    public String getPass() { return pass; }
    public int find(int number) { return channels.indexOf(number); }
}
