package com.google.chrome.cloudcast.client.mobile.android;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

/** The device's audio output: takes short[] writes, which Robolectric's shadow leaves out. */
@Implements(AudioTrack.class)
public class AudioTrackShadow extends ShadowAudioTrack {
    @Implementation
    protected int native_write_short(short[] audioData, int offsetInShorts, int sizeInShorts, int format, boolean isBlocking) {
        return sizeInShorts;
    }
}
