/*
 * Pairs a search activity with the keyword a suggestion request is for.
 */
package com.fongmi.android.tv.ui.activity;

public class SuggestTask {

    public final SearchActivity activity;
    public final String keyword;

    public SuggestTask(SearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }
}
