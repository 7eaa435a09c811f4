/*
 * Player screen for video, with everything inherited from PlayerActivity.
 */
package com.fongmi.android.tv.ui.activity;

public class VideoActivity extends PlayerActivity {
}
