package com.fongmi.android.tv.ui.activity;

/**
 * A PlayerActivity subclass that adds no behavior of its own.
 */
public class CastActivity extends PlayerActivity {
}
