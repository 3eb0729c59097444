/*
 * Static helpers that build view animations and run two fan-style routines on a RelativeLayout.
 * expandChildren and collapseChildren are a pair: expand shows the layout and flies each ImageView
 * child out from the anchor to its own place, while collapse flies them back and hides the layout
 * at the end. Both skip child 0 and stagger children by start offsets of up to 100 ms, in opposite
 * orders. Every factory except the scale one sets fill-after, so the view keeps the final frame.
 */
package com.ralvovo.ileyunlibrary.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AnimationUtil {

	/**
	 * The argument is used as the end scale: the view scales from full size to fromScale about its
	 * centre. No fill-after is set, so it snaps back when finished.
	 */
	public static Animation createScaleSet(float fromScale, long duration) {
		AnimationSet set = new AnimationSet(true);
		Animation scale = createScaleAnimation(fromScale, duration);
		set.addAnimation(scale);
		set.setDuration(duration);
		return set;
	}

	public static void collapseChildren(final RelativeLayout rootLayout,
			ImageView anchor, long duration) {
		boolean hideAttached = false;
		// Starting at 1 leaves child 0 untouched. With only one child the loop never runs, so the
		// division by childCount - 1 never sees zero.
		for (int i = 1; i < rootLayout.getChildCount(); i++) {
			if (rootLayout.getChildAt(i) instanceof ImageView) {
				ImageView child = (ImageView) rootLayout.getChildAt(i);
				AnimationSet set = new AnimationSet(true);
				set.addAnimation(createRotateAnimation(0, -360f, duration));
				set.addAnimation(createAlphaAnimation(1f, 0.5f, duration));
				// Moves from the child's own spot to the anchor's left and top, landing 30 px
				// below the anchor's top.
				set.addAnimation(createTranslateAnimation(0, anchor.getLeft()
						- child.getLeft(), 0, anchor.getTop() - child.getTop()
						+ 30, duration));
				set.setFillAfter(true);
				set.setDuration(duration);
				// Integer staggering in which later children start first: with 4 children, i = 1,
				// 2 and 3 get 100, 66 and 33 ms.
				set.setStartOffset(100 * (rootLayout.getChildCount() - i)
						/ (rootLayout.getChildCount() - 1));
				set.setInterpolator(new AnticipateInterpolator(1f));
				if (!hideAttached) {
					hideAttached = true;
					set.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							// Only the first animated child runs this; it has the largest start
							// offset, so the layout is hidden once the last child finishes.
							rootLayout.setVisibility(View.GONE);
						}
					});
				}
				child.startAnimation(set);
			}
		}
	}

	public static Animation createAlphaAnimation(float fromAlpha,
			float toAlpha, long duration) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
		alphaAnimation.setDuration(duration);
		alphaAnimation.setFillAfter(true);
		return alphaAnimation;
	}

	public static Animation createRotateAnimation(float fromDegrees,
			float toDegrees, long duration) {
		RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees,
				toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setDuration(duration);
		rotateAnimation.setFillAfter(true);
		return rotateAnimation;
	}

	public static Animation createScaleAnimation(float toScale, long duration) {
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, toScale, 1.0f,
				toScale, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(duration);
		return scaleAnimation;
	}

	public static Animation createTranslateAnimation(float fromX, float toX,
			float fromY, float toY, long duration) {
		TranslateAnimation translateAnimation = new TranslateAnimation(fromX,
				toX, fromY, toY);
		translateAnimation.setDuration(duration);
		translateAnimation.setFillAfter(true);
		return translateAnimation;
	}

	public static void expandChildren(RelativeLayout rootLayout,
			ImageView anchor, long duration) {
		// Shown before animating, since collapseChildren leaves it GONE and children of a GONE
		// layout are not drawn.
		rootLayout.setVisibility(View.VISIBLE);
		for (int i = 1; i < rootLayout.getChildCount(); i++) {
			if (rootLayout.getChildAt(i) instanceof ImageView) {
				ImageView child = (ImageView) rootLayout.getChildAt(i);
				int childTop = child.getTop();
				int childLeft = child.getLeft();
				// A child not yet laid out reports 0, so its position is estimated as a column
				// below the anchor. For example, anchor height 80 and i = 2 give a top of (80 +
				// 50) * 2 = 260.
				if (childTop == 0) {
					childTop = (anchor.getHeight() + 50) * i;
				}
				if (childLeft == 0) {
					childLeft = anchor.getLeft();
				}
				AnimationSet set = new AnimationSet(true);
				set.addAnimation(createRotateAnimation(-360f, 0.0f, duration));
				set.addAnimation(createAlphaAnimation(0.5f, 1f, duration));
				set.addAnimation(createTranslateAnimation(anchor.getLeft()
						- childLeft, 0, anchor.getTop() - childTop + 30, 0,
						duration));
				set.setFillAfter(true);
				set.setDuration(duration);
				// Earlier children start first here: with 4 children the offsets are 33, 66 and
				// 100 ms, the reverse of collapse.
				set.setStartOffset(100 * i / (rootLayout.getChildCount() - 1));
				set.setInterpolator(new OvershootInterpolator(1f));
				child.startAnimation(set);
			}
		}
	}

	/**
	 * Four X translations are chained by start offsets: left to -200, right to +400, back to -200,
	 * then home to 0. AnimationSet pushes its 640 ms duration and fill-after down to each child.
	 * The set is only built; the caller starts it.
	 */
	public static Animation createShakeAnimation(int counts) {
		AnimationSet animationSet = new AnimationSet(true);
		Animation moveLeft = createTranslateAnimation(0f,
				-200f, 0f, 0f, 100);
		moveLeft.setStartOffset(100);
		animationSet.addAnimation(moveLeft);
		Animation swingRight = createTranslateAnimation(-200f,
				400f, 0f, 0f, 200);
		swingRight.setStartOffset(300);
		animationSet.addAnimation(swingRight);
		Animation swingLeft = createTranslateAnimation(400f,
				-200f, 0f, 0f, 200);
		swingLeft.setStartOffset(500);
		animationSet.addAnimation(swingLeft);
		Animation returnToOrigin = createTranslateAnimation(-200f,
				0f, 0f, 0f, 100);
		returnToOrigin.setStartOffset(600);
		animationSet.addAnimation(returnToOrigin);
		animationSet.setFillAfter(true);
		animationSet.setDuration(640);
		return animationSet;
	}
}
