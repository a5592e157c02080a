/*
 * Builds a swipeable guide from six full-screen images held in a ViewFlipper. Every touch is
 * passed to a GestureDetector, whose fling callback shows the next or previous image. count holds
 * the index of the shown image, from 0 to 5, and blocks swipes past either end. Back finishes the
 * guide and opens More.
 */
package com.zenleto.ibnemaja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

public class UserGuide extends Activity implements GestureDetector.OnGestureListener {
	int i;
	/**
	 * count starts at the first image (0), and vdcount starts at 4; both change by one on each
	 * accepted swipe.
	 */
	int count = 0, vdcount = 4;
	ViewFlipper vflp;
	public GestureDetector gestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userguide);

		RelativeLayout.LayoutParams backparam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		backparam.addRule(RelativeLayout.ALIGN_RIGHT);
		backparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		backparam.addRule(RelativeLayout.LEFT_OF);

		int imageid[] = {R.drawable.one, R.drawable.two, R.drawable.three,
				R.drawable.four, R.drawable.five, R.drawable.six};

		vflp = findViewById(R.id.viewFlipper1);
		// The activity itself is passed as the OnGestureListener, so the callbacks below receive
		// the events that onTouchEvent forwards.
		gestureDetector = new GestureDetector(this);

		i = 0;
		// Adds one stretched ImageView per drawable, so the order of imageid is the page order.
		while (i < imageid.length) {
			ImageView image = new ImageView(this);
			image.setImageResource(imageid[i]);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			vflp.addView(image, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT));
			i++;

		}}
	public boolean onDown(MotionEvent arg0) {
		return false;
	}
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		int currentimage = vflp.getDisplayedChild();
		// A forward swipe needs a leftward drag of more than 150 px and no velocity check. For
		// example, e1 at x 400 and e2 at x 200 gives 200, which is over 150, so the next image
		// shows unless count is already 5.
		if (e1.getX() - e2.getX() > 150 && count != 5) // enable the swipe from
														// right to left only
														// if the image being
														// shown is less than
														// last
		{
			try {
				vflp.setInAnimation(AnimationUtils.loadAnimation(UserGuide.this, R.anim.leftin));
				vflp.setOutAnimation(AnimationUtils.loadAnimation(UserGuide.this, R.anim.leftout));
				vflp.showNext();
				count++;
				vdcount++;

			} catch (Exception ex) {
				// If loading the animations fails, the method returns false here before the
				// backward check runs.
				return result;
			}
		}
		// A backward swipe needs a rightward drag of more than 150 px, a horizontal speed above
		// 200 px/s, and a current image past the first.
		if (e2.getX() - e1.getX() > 150 && Math.abs(velocityX) > 200
				&& count != 0) // enable the swipe from left to right only if
								// the image being shown is greater than first
		{
			try {
				vflp.setInAnimation(AnimationUtils.loadAnimation(UserGuide.this, R.anim.rightin));
				vflp.setOutAnimation(AnimationUtils.loadAnimation(UserGuide.this, R.anim.rightout));
				vflp.showPrevious();
				count--;
				vdcount--;
				// Only a backward swipe reports the fling as handled; a forward one leaves result
				// false.
				result = true;

			} catch (Exception ex) {
			}
		}
		return result;
	}
	public void onLongPress(MotionEvent arg0) {

	}
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}
	public void onShowPress(MotionEvent arg0) {

	}
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's return value becomes this method's result for every touch.
		return gestureDetector.onTouchEvent(event);
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the guide and opens More; other keys keep the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent intent = new Intent(UserGuide.this, More.class);
			startActivity(intent);
			return true;
		}

		return super.onKeyDown(keyCode, event);

	}}
