/*
 * Builds ready-configured Android view animations (scale, translate and alpha) and returns them
 * unstarted, so the caller attaches them to a view. The shorter overloads delegate to a fuller
 * variant. They pass null for an optional start offset or repeat count, or they pass
 * Animation.INFINITE. In the fuller variants, a null Integer skips the matching setter, so the
 * Animation default stays in force. Each call builds a new object, and no state is shared between
 * calls.
 */
package com.pelnozo.util;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

	/**
	 * Keeps the width at 1 and scales the height from 1 to alturaImagemOriginal. The pivot is the
	 * view's own bottom-right corner (1f relative to self on both axes), so the height changes
	 * above the bottom edge. For example, 2f doubles the height and grows the view upward.
	 */
	public static ScaleAnimation scaleHeight(Integer startOffset, int duration, Integer repeat, float alturaImagemOriginal) {

		ScaleAnimation anim = new ScaleAnimation(1f, 1f, 1f, alturaImagemOriginal, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);

		if(repeat != null) {
			anim.setRepeatCount(repeat);
		}

		// REVERSE only has an effect when the repeat count is above zero. With a null repeat, the
		// default count of zero gives a single forward run.
		anim.setRepeatMode(Animation.REVERSE);
		anim.setDuration(duration);

		if(startOffset != null){
			anim.setStartOffset(startOffset);
		}

		return anim;
	}

	public static ScaleAnimation scaleHeight(int duration, int repeat, float alturaImagemOriginal) {
		return AnimUtils.scaleHeight(null, duration, repeat, alturaImagemOriginal);
	}

	public static ScaleAnimation scaleHeight(int duration, float alturaImagemOriginal) {
		return AnimUtils.scaleHeight(null, duration, null, alturaImagemOriginal);
	}

	/**
	 * Scales both axes from 0 to full size around a pivot given as a fraction of the view's own
	 * size. For example, pivotX 0.5f and pivotY 0.5f grow the view out from its centre.
	 */
	public static ScaleAnimation scaleWeight(Integer startOffset, int duration, Integer repeat, float pivotX, float pivotY) {
		
		ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1f, 0.0f, 1f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY);
		
		if(repeat != null) {
			scaleAnim.setRepeatCount(repeat);
		}

		scaleAnim.setRepeatMode(Animation.REVERSE);
		scaleAnim.setDuration(duration);

		if(startOffset != null) {
			scaleAnim.setStartOffset(startOffset);
		}

		return scaleAnim;
	}

	public static ScaleAnimation scaleWeight(int duration, Integer repeat, float pivotX, float pivotY) {
		return scaleWeight(null, duration, repeat, pivotX, pivotY);
	}

	/**
	 * Fades alpha from 1 to 0 on an accelerating curve. With REVERSE, every second run plays
	 * backwards, so the view pulses out and in; with INFINITE it does this without end. The repeat
	 * argument is unboxed to int, so it must be non-null.
	 */
	public static AnimationSet fadeInFadeOut(int startOffset, int duration, Integer repeat) {

		Animation animFadeOut = new AlphaAnimation(1, 0);
		animFadeOut.setInterpolator(new AccelerateInterpolator());
		animFadeOut.setStartOffset(startOffset);
		animFadeOut.setRepeatCount(repeat);
		animFadeOut.setRepeatMode(Animation.REVERSE);
		animFadeOut.setDuration(duration);

		// The false argument stops the set from imposing a shared interpolator, so the child keeps
		// its AccelerateInterpolator.
		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(animFadeOut);

		return animSet;
	}

	public static AnimationSet fadeInFadeOut(int startOffset, int duration) {
		return AnimUtils.fadeInFadeOut(startOffset, duration, Animation.INFINITE);
	}

	public static TranslateAnimation slideLateral(Integer startOffset, Integer repeat, int duration, int distance) {

		// The four-float constructor uses absolute pixels. The view sweeps from -distance to
		// +distance, so the total travel is 2 * distance: distance 10 moves it 20 px. The repeat
		// argument is unboxed, so it must be non-null.
		TranslateAnimation translateAnimation  = new TranslateAnimation(-distance, distance, 0f, 0f);
		translateAnimation.setDuration(duration);

		if(startOffset != null)
			translateAnimation.setStartOffset(startOffset);

		translateAnimation.setRepeatCount(repeat);
		translateAnimation.setRepeatMode(Animation.REVERSE);

		return translateAnimation;
	}

	public static TranslateAnimation slideLateral(Integer repeat, int duration, int distance) {
		return AnimUtils.slideLateral(null, repeat, duration, distance);
	}

	public static TranslateAnimation slideLateral(int duration, int distance) {
		return AnimUtils.slideLateral(null, Animation.INFINITE, duration, distance);
	}

	public static TranslateAnimation slideUpDown(int startOffset, Integer repeat, int duration, int distance) {

		// Same sweep as slideLateral but on the vertical axis, from -distance to +distance pixels.
		TranslateAnimation anim = new TranslateAnimation(0f,0f,-distance,distance);
		anim.setDuration(duration);
		anim.setStartOffset(startOffset);

		// A null repeat means the view loops forever back and forth.
		if(repeat == null) {
			anim.setRepeatCount(Animation.INFINITE);
			anim.setRepeatMode(Animation.REVERSE);
		}

		return anim;
	}

	public static TranslateAnimation slideUpDown(int startOffset, int duration, int distance) {
		return AnimUtils.slideUpDown(startOffset, null, duration, distance);
	}

	public static TranslateAnimation slideUp(int startOffset, Integer repeat, int duration, int distance) {

		// Moves the view from its own position up by its full height (-1.0 relative to self on Y).
		// No repeat count is set, so it runs once.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF,  0.0f,Animation.RELATIVE_TO_SELF, -1.0f);

		anim.setDuration(duration);
		anim.setStartOffset(startOffset);

		return anim;
	}
	
	public static ScaleAnimation scaleHeightConfigurator(Integer startOffset, int duration) {
		
		// Grows the height from 0 to full size. Here the pivot is relative to the parent's size,
		// not the view's.
		ScaleAnimation anim = new ScaleAnimation(
				1f, 1f, 0f, 1f, Animation.RELATIVE_TO_PARENT,
				1f, Animation.RELATIVE_TO_PARENT, 1f);
		
		// No repeat count is set, so REVERSE only matters if the caller sets one later.
		anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(duration);
        
        if(startOffset != null) {
        	anim.setStartOffset(startOffset);
        }
         
		return anim;
	}
	
	public static ScaleAnimation scaleHeightConfigurator(int durationDown) {
		
		// Scales the height up from the view's own size by the literal factor given here, pivoting
		// on the view's bottom edge. It runs once with no start offset.
		ScaleAnimation anim = new ScaleAnimation(
				1f, 1f, 1f, 200f, Animation.RELATIVE_TO_SELF,
				1f, Animation.RELATIVE_TO_SELF, 1f);
		
        anim.setDuration(durationDown);
         
		return anim;
	}
	
	public static ScaleAnimation scaleHeightConfiguratorDown(Integer startOffset, int durationDown) {
		
		// The inverse of the two-argument scaleHeightConfigurator: it shrinks the height from full
		// to 0 toward the same parent-relative pivot.
		ScaleAnimation anim = new ScaleAnimation(
				1, 1, 1, 0, Animation.RELATIVE_TO_PARENT,
				1f, Animation.RELATIVE_TO_PARENT, 1f);
		anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(durationDown);
        
        if(startOffset != null) {
        	anim.setStartOffset(startOffset);
        }
        
		return anim;
	}
	
	
	/**
	 * Fades out once, from alpha 1 to 0. It is wrapped in a non-sharing AnimationSet, like
	 * fadeInFadeOut.
	 */
	public static AnimationSet fadeOut(Integer startOffset, int duration) {

		Animation animFadeOut = new AlphaAnimation(1, 0);
		animFadeOut.setInterpolator(new AccelerateInterpolator());

		if(startOffset != null) {
			animFadeOut.setStartOffset(startOffset);	
		}

		animFadeOut.setDuration(duration);

		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(animFadeOut);
		
		return animSet;
	}

	public static AnimationSet fadeOut(int duration) {
		return fadeOut(null, duration);
	}
	
	/**
	 * The mirror of fadeOut: alpha goes from 0 to 1, once, on an accelerating curve.
	 */
	public static AnimationSet fadeIn(Integer startOffset, int duration) {
		
		Animation animFadeIn = new AlphaAnimation(0, 1);
		animFadeIn.setInterpolator(new AccelerateInterpolator());

		if(startOffset != null) {
			animFadeIn.setStartOffset(startOffset);	
		}
		
		animFadeIn.setDuration(duration);

		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(animFadeIn);

		return animSet;
		
	}

	public static AnimationSet fadeIn(int duration) {
		return fadeIn(null, duration);
	}

}
