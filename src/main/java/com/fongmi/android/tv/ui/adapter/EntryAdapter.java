/*
 * Text list adapter that keeps a reference to the repo it was created with.
 */
package com.fongmi.android.tv.ui.adapter;

import app.ui.EmojiMetadataRepo;

public class EntryAdapter extends TextAdapter {

    public final EmojiMetadataRepo dialog;

    public EntryAdapter(EmojiMetadataRepo dialog) {
        this.dialog = dialog;
    }
}
