/*
 * Wraps the system AudioManager so a caller can request and release lasting audio focus on the
 * music stream. Each method returns true only when the system answers AUDIOFOCUS_REQUEST_GRANTED.
 * The same object is passed as the listener to both calls, so abandonFocus must be called on the
 * instance that requested focus.
 */
package com.dalretra.android.tplayer.dmcj.util;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener { 
	AudioManager mAudioManager;  
    Context mContext; 
  
    public AudioFocusHelper(Context ctx) { 
        mContext = ctx; 
        mAudioManager = (AudioManager) 
                mContext.getSystemService(Context.AUDIO_SERVICE); 
    } 
  
    public boolean requestFocus() { 
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED   == 
                mAudioManager.requestAudioFocus(this,  
                AudioManager.STREAM_MUSIC,  
                AudioManager.AUDIOFOCUS_GAIN);
    } 
  

    public boolean abandonFocus() { 
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED   == 
                mAudioManager.abandonAudioFocus(this); 
    } 
  
    @Override
    public void onAudioFocusChange(int focusChange) { 
    } 
}
