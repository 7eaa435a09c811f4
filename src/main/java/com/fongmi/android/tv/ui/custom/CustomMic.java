/*
 * Microphone image view that starts speech recognition on demand. The recognizer is created on the
 * first startListening and reused on later calls. Each call sends a free-form recognition intent,
 * sets the listening flag and marks the view activated, so its appearance can reflect the
 * listening state.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomMic extends ImageView {

    public SpeechRecognizer recognizer;
    public boolean listening;

    public CustomMic(Context context) {
        super(context);
    }

    public CustomMic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startListening() {
        if (recognizer == null) recognizer = SpeechRecognizer.createSpeechRecognizer(getContext());
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizer.startListening(intent);
        listening = true;
        setActivated(true);
    }
}
