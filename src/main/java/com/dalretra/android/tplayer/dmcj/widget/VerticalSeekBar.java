package com.dalretra.android.tplayer.dmcj.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsSeekBar;

/**
 * A seek bar drawn turned 90°, so progress grows from bottom to top. Width and height are swapped
 * before reaching AbsSeekBar, so the track runs along the view's height.
 */
public class VerticalSeekBar extends AbsSeekBar {

	private OnSeekBarChangeListener mOnSeekBarChangeListener;

	private Drawable mThumb;

	public VerticalSeekBar(Context context) {
		this(context, null);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void attemptClaimDrag() {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	/**
	 * w is the track length, which is the view height. Integer.MIN_VALUE for gap keeps the thumb's
	 * old cross-axis bounds. Example: w 300, no padding, thumb 20 wide, offset 0 gives available
	 * 280; scale 0.5 gives thumbPos 140.
	 */
	private void setThumbPos(int w, Drawable thumb, float scale, int gap) {
		int available = this.getPaddingLeft() + w - this.getPaddingRight();
		int thumbWidth = thumb.getIntrinsicWidth();
		int thumbHeight = thumb.getIntrinsicHeight();
		available -= thumbWidth;

		// The extra space for the thumb to move on the track
		available += getThumbOffset() * 2;

		int thumbPos = (int) (scale * available);

		int topBound, bottomBound;
		if (gap == Integer.MIN_VALUE) {
			Rect oldBounds = thumb.getBounds();
			topBound = oldBounds.top;
			bottomBound = oldBounds.bottom;
		} else {
			topBound = gap;
			bottomBound = gap + thumbHeight;
		}

		// Canvas will be translated, so 0,0 is where we start drawing
		thumb
				.setBounds(thumbPos, topBound, thumbPos + thumbWidth,
						bottomBound);
	}

	/**
	 * y maps to progress in reverse: the bottom padding edge gives 0 and the top padding edge
	 * gives max. Touches outside the padding clamp to those ends. Example: height 200, no padding,
	 * y 50, max 100 gives scale 0.75 and progress 75.
	 */
	private void trackTouchEvent(MotionEvent event) {
		final int Height = getHeight();
		final int available = Height - getPaddingBottom() - getPaddingTop();
		final int y = (int) event.getY();
		float scale;
		float progress = 0;
		if (y > Height - getPaddingBottom()) {
			scale = 0f;
		} else if (y < getPaddingTop()) {
			scale = 1f;
		} else {
			scale = (float) (Height - getPaddingBottom() - y) / (float) available;
			progress = 0;
		}
		final int max = getMax();
		progress += scale * max;
		setProgress((int) progress);
	}

	/**
	 * D-pad keys are remapped for the turned bar: UP is sent as RIGHT to raise progress, DOWN as
	 * LEFT to lower it. Only key-down events are handled; others return false.
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean result = false;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			KeyEvent newEvent;
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DPAD_DOWN);
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DPAD_UP);
				break;
			case KeyEvent.KEYCODE_DPAD_UP:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DPAD_RIGHT);
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_DPAD_LEFT);
				break;
			default:
				newEvent = new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode());
			}
			result = newEvent.dispatch(this);
		}
		return result;
	}

	/**
	 * The turn and the shift by -height let the horizontal drawing of the superclass fill this
	 * upright view. height is 0 until onMeasure has run.
	 */
	protected void onDraw(Canvas c) {
		c.rotate(-90);
		c.translate(-height, 0);

		super.onDraw(c);
	}

	private int height;
	private int width;

	/**
	 * Spec sizes are taken whatever the mode, so the bar always uses the full space it is offered.
	 */
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		height = View.MeasureSpec.getSize(heightMeasureSpec);
		width = View.MeasureSpec.getSize(widthMeasureSpec);

		setMeasuredDimension(width, height);
	}

	void onProgressRefresh(float scale, boolean fromUser) {
		Drawable thumb = mThumb;
		// The thumb only moves once setThumb has been called on this class; until then mThumb is
		// null.
		if (thumb != null) {
			setThumbPos(getHeight(), thumb, scale, Integer.MIN_VALUE);
			invalidate();
		}
		if (mOnSeekBarChangeListener != null) {
			mOnSeekBarChangeListener.onProgressChanged(this, getProgress(),
					fromUser);
		}
	}

	/**
	 * Width and height are passed swapped so the superclass sizes the track along the view's
	 * height.
	 */
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldw, oldh);
	}

	void onStartTrackingTouch() {
		if (mOnSeekBarChangeListener != null) {
			mOnSeekBarChangeListener.onStartTrackingTouch(this);
		}
	}

	void onStopTrackingTouch() {
		if (mOnSeekBarChangeListener != null) {
			mOnSeekBarChangeListener.onStopTrackingTouch(this);
		}
	}

	/**
	 * A disabled bar returns false so the touch passes on; an enabled one consumes every event.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			onStartTrackingTouch();
			trackTouchEvent(event);
			break;

		case MotionEvent.ACTION_MOVE:
			trackTouchEvent(event);
			// Once dragging, the parent is asked not to intercept, so a scrolling container cannot
			// take over the gesture.
			attemptClaimDrag();
			break;

		case MotionEvent.ACTION_UP:
			trackTouchEvent(event);
			onStopTrackingTouch();
			setPressed(false);
			break;

		// Cancel leaves progress at the last tracked value.
		case MotionEvent.ACTION_CANCEL:
			onStopTrackingTouch();
			setPressed(false);
			break;
		}
		return true;
	}

	/**
	 * AbsSeekBar tells only its own listener of a change, so every new progress is passed on here.
	 */
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		onProgressRefresh(getMax() > 0 ? (float) getProgress() / getMax() : 0f, false);
	}

	/**
	 * Sets a listener to receive notifications of changes to the VerticalSeekBar's progress level and of when the
	 * user starts and stops a touch gesture within the VerticalSeekBar.
	 * 
	 * @param l
	 *            The seek bar notification listener
	 */
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		mOnSeekBarChangeListener = l;
	}

	/**
	 * A reference is kept here because onProgressRefresh positions the thumb itself.
	 */
	public void setThumb(Drawable thumb) {
		mThumb = thumb;
		super.setThumb(thumb);
	}

	/**
	 * A callback that notifies clients when the progress level has been changed.
	 */
	public interface OnSeekBarChangeListener {

		/**
		 * Notification that the progress level has changed.
		 * 
		 * @param seekBar
		 *            The SeekBar whose progress has changed
		 * @param progress
		 *            The current progress level
		 * @param fromUser
		 *            True if the progress change was initiated by the user.
		 */
		void onProgressChanged(VerticalSeekBar seekBar, int progress,
				boolean fromUser);

		/**
		 * Notification that the user has started a touch gesture.
		 * 
		 * @param seekBar
		 *            The SeekBar in which the touch gesture began
		 */
		void onStartTrackingTouch(VerticalSeekBar seekBar);

		/**
		 * Notification that the user has finished a touch gesture.
		 * 
		 * @param seekBar
		 *            The SeekBar in which the touch gesture began
		 */
		void onStopTrackingTouch(VerticalSeekBar seekBar);
	}

}
