// STAND-IN for the TMPC media engine, a native library that is not to be had (see README).
package com.dalretra.android.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;

/**
 * STAND-IN for the TMPC media engine, a native library that is not to be had here. It decodes
 * nothing: it keeps a play clock on the main looper and calls the listeners as the engine would
 * (video size, buffering begin, percent and complete on each start; completion at the end, after
 * which the position is 0; after a seek, buffering again as on a start, and seek complete).
 * Duration and video size come from the system properties tmpc.duration (ms, default 120000; 0
 * is a live stream, neither seekable nor pausable), tmpc.width and tmpc.height (default 320x240).
 * A local file source that does not exist ends in onError with code 2.
 */
public class TMPCPlayer {

	public static boolean IS_DEBUG_MODE = false;
	public static int DEBUG_PRINT_INFO_DELAY = 0;

	/** Time the stand-in takes to buffer, in ms of the main looper's clock. */
	static final int BUFFER_TIME = 300;

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(TMPCPlayer mp, int percent);

		void onBufferingBegin(TMPCPlayer mp);

		void onBufferingComplete(TMPCPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(TMPCPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(TMPCPlayer mp, int what, int extra);
	}

	public interface OnPreparedListener {
		void onPrepared(TMPCPlayer mp);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(TMPCPlayer mp);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(TMPCPlayer mp, int width, int height);
	}

	/** What the engine throws when it is asked to work after release. */
	public static class OperationException extends Exception {
		public OperationException(String message) {
			super(message);
		}
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int duration = Integer.getInteger("tmpc.duration", 120000);
	private final int width = Integer.getInteger("tmpc.width", 320);
	private final int height = Integer.getInteger("tmpc.height", 240);

	private String source;
	private boolean playing = false;
	private boolean released = false;
	private boolean sizeReported = false;
	/** Position when the clock last started or stopped, and the clock's time then. */
	private int basePosition = 0;
	private long clockStart = 0;

	private OnBufferingUpdateListener bufferingListener;
	private OnCompletionListener completionListener;
	private OnErrorListener errorListener;
	private OnPreparedListener preparedListener;
	private OnSeekCompleteListener seekCompleteListener;
	private OnVideoSizeChangedListener sizeListener;

	private final Runnable completion = new Runnable() {
		public void run() {
			basePosition = 0;
			playing = false;
			if (completionListener != null) completionListener.onCompletion(TMPCPlayer.this);
		}
	};

	public static TMPCPlayer createPlayer(String packageName, String option, byte linkMode, String interfaceName,
			SurfaceHolder holder) {
		return new TMPCPlayer();
	}

	public void SetInstantMode(boolean instant, int mode) {
	}

	public void set_LinkType(int type) {
	}

	public void SetShouldBufferTime(int ms) {
	}

	public void setScreenOnWhilePlaying(boolean screenOn) {
	}

	public void setDisplay(SurfaceHolder holder) {
	}

	public void setDataSource(String path) {
		source = path;
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
		bufferingListener = l;
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		completionListener = l;
	}

	public void setOnErrorListener(OnErrorListener l) {
		errorListener = l;
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		preparedListener = l;
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
		seekCompleteListener = l;
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
		sizeListener = l;
	}

	public void start() {
		try {
			start(getCurrentPosition());
		} catch (OperationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Buffers, then plays from pos.
	 */
	public void start(final int pos) throws OperationException {
		checkAlive();
		handler.removeCallbacksAndMessages(null);
		playing = false;
		basePosition = pos;
		String path = source == null ? "" : source.startsWith("file://") ? source.substring(7) : source;
		if (path.startsWith("/") && !new File(path).exists()) {
			handler.post(new Runnable() {
				public void run() {
					if (errorListener != null) errorListener.onError(TMPCPlayer.this, 2, 0);
				}
			});
			return;
		}
		buffer();
	}

	/** Buffers from basePosition, then plays: on each start, and again after a seek. */
	private void buffer() {
		handler.post(new Runnable() {
			public void run() {
				if (!sizeReported) {
					sizeReported = true;
					if (preparedListener != null) preparedListener.onPrepared(TMPCPlayer.this);
					if (sizeListener != null) sizeListener.onVideoSizeChanged(TMPCPlayer.this, width, height);
				}
				if (bufferingListener != null) bufferingListener.onBufferingBegin(TMPCPlayer.this);
			}
		});
		handler.postDelayed(new Runnable() {
			public void run() {
				if (bufferingListener != null) bufferingListener.onBufferingUpdate(TMPCPlayer.this, 50);
			}
		}, BUFFER_TIME / 2);
		handler.postDelayed(new Runnable() {
			public void run() {
				if (bufferingListener != null) bufferingListener.onBufferingUpdate(TMPCPlayer.this, 100);
				runClock();
				if (bufferingListener != null) bufferingListener.onBufferingComplete(TMPCPlayer.this);
			}
		}, BUFFER_TIME);
	}

	private void runClock() {
		playing = true;
		clockStart = SystemClock.uptimeMillis();
		handler.removeCallbacks(completion);
		if (duration > 0) {
			handler.postDelayed(completion, Math.max(0, duration - basePosition));
		}
	}

	private void checkAlive() throws OperationException {
		if (released) throw new OperationException("player released");
	}

	public void pause() {
		basePosition = getCurrentPosition();
		playing = false;
		handler.removeCallbacksAndMessages(null);
	}

	public void stop() throws OperationException {
		checkAlive();
		pause();
	}

	public void release() {
		pause();
		released = true;
	}

	public boolean isPlaying() {
		return playing && !released;
	}

	public boolean isSeekable() {
		return duration > 0;
	}

	public boolean isPausable() {
		return duration > 0;
	}

	public int getDuration() {
		return duration;
	}

	public int getCurrentPosition() {
		if (!playing) return basePosition;
		int pos = basePosition + (int) (SystemClock.uptimeMillis() - clockStart);
		return duration > 0 ? Math.min(pos, duration) : pos;
	}

	public void seekTo(int pos) {
		basePosition = Math.max(0, duration > 0 ? Math.min(pos, duration) : pos);
		if (playing) {
			playing = false;
			handler.removeCallbacks(completion);
			buffer();
		}
		handler.post(new Runnable() {
			public void run() {
				if (seekCompleteListener != null) seekCompleteListener.onSeekComplete(TMPCPlayer.this);
			}
		});
	}
}
