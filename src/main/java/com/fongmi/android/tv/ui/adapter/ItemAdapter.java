/*
 * Text list adapter that carries a repo, an item list and a type number. The one-argument
 * constructor passes a fresh empty list and type 0.
 */
package com.fongmi.android.tv.ui.adapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.EmojiMetadataRepo;

public class ItemAdapter extends TextAdapter {

    public final EmojiMetadataRepo dialog;
    public final int type;

    public ItemAdapter(EmojiMetadataRepo dialog) {
        this(dialog, new ArrayList<>(), 0);
    }

    public ItemAdapter(EmojiMetadataRepo dialog, List items, int type) {
        this.dialog = dialog;
        // The passed list replaces the inherited one by reference, so later changes to the
        // caller's list show here after a rebind.
        this.items = items;
        this.type = type;
    }
}
