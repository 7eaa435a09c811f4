/*
 * Text list adapter that keeps a reference to the repo it was created with.
 */
package com.fongmi.android.tv.ui.adapter;

import app.ui.EmojiMetadataRepo;

public class OptionAdapter extends TextAdapter {

    public final EmojiMetadataRepo dialog;

    public OptionAdapter(EmojiMetadataRepo dialog) {
        this.dialog = dialog;
    }
}
