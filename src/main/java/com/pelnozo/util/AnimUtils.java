package com.pelnozo.util;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

	public static ScaleAnimation scaleHeight(Integer startOffset, int duration, Integer repeat, float alturaImagemOriginal) {

		ScaleAnimation anim = new ScaleAnimation(1f, 1f, 1f, alturaImagemOriginal, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);

		if(repeat != null) {
			anim.setRepeatCount(repeat);
		}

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

	public static ScaleAnimation scaleWeight(Integer startOffset, int duration, Integer repeat, float left, float right) {
		
		ScaleAnimation scaleAnim = new ScaleAnimation(0f, 1f, 0.0f, 1f, Animation.RELATIVE_TO_SELF, left, Animation.RELATIVE_TO_SELF, right);
		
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

	public static ScaleAnimation scaleWeight(int duration, Integer repeat, float left, float right) {
		return scaleWeight(null, duration, repeat, left, right);
	}

	public static AnimationSet fadeInFadeOut(int startOffset, int duration, Integer repeat) {

		Animation animFadeOut = new AlphaAnimation(1, 0);
		animFadeOut.setInterpolator(new AccelerateInterpolator());
		animFadeOut.setStartOffset(startOffset);
		animFadeOut.setRepeatCount(repeat);
		animFadeOut.setRepeatMode(Animation.REVERSE);
		animFadeOut.setDuration(duration);

		AnimationSet animSet = new AnimationSet(false);
		animSet.addAnimation(animFadeOut);

		return animSet;
	}

	public static AnimationSet fadeInFadeOut(int startOffset, int duration) {
		return AnimUtils.fadeInFadeOut(startOffset, duration, -1);
	}

	public static TranslateAnimation slideLateral(Integer repeat, Integer duration, int xFrom, int xTo) {

		TranslateAnimation translateAnimation  = new TranslateAnimation(-xTo, xTo, 0f, 0f);
		translateAnimation.setDuration(xFrom);

		if(repeat != null)
			translateAnimation.setStartOffset(repeat);

		translateAnimation.setRepeatCount(duration);
		translateAnimation.setRepeatMode(Animation.REVERSE);

		return translateAnimation;
	}

	public static TranslateAnimation slideLateral(Integer repeat, int xFrom, int xTo) {
		return AnimUtils.slideLateral(null, repeat, xFrom, xTo);
	}

	public static TranslateAnimation slideLateral(int xFrom, int xTo) {
		return AnimUtils.slideLateral(null, -1, xFrom, xTo);
	}

	public static TranslateAnimation slideUpDown(int startOffset, Integer repeat, int xFrom, int xTo) {

		TranslateAnimation anim = new TranslateAnimation(0f,0f,-xTo,xTo);
		anim.setDuration(xFrom);
		anim.setStartOffset(startOffset);

		if(repeat == null) {
			anim.setRepeatCount(-1);
			anim.setRepeatMode(Animation.REVERSE);
		}

		return anim;
	}

	public static TranslateAnimation slideUpDown(int startOffset, int duration, int repetitions) {
		return AnimUtils.slideUpDown(startOffset, null, duration, repetitions);
	}

	public static TranslateAnimation slideUp(int startOffset, Integer repeat, int xFrom, int xTo) {

		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF,  0.0f,Animation.RELATIVE_TO_SELF, -1.0f);

		anim.setDuration(xFrom);
		anim.setStartOffset(startOffset);

		return anim;
	}
	
	public static ScaleAnimation scaleHeightConfigurator(Integer startOffset, int duration) {
		
		ScaleAnimation anim = new ScaleAnimation(
				1f, 1f, 0f, 1f, Animation.RELATIVE_TO_PARENT,
				1f, Animation.RELATIVE_TO_PARENT, 1f);
		
		anim.setRepeatMode(Animation.REVERSE);
        anim.setDuration(duration);
        
        if(startOffset != null) {
        	anim.setStartOffset(startOffset);
        }
         
		return anim;
	}
	
	public static ScaleAnimation scaleHeightConfigurator(int durationDown) {
		
		ScaleAnimation anim = new ScaleAnimation(
				1f, 1f, 1f, 200f, Animation.RELATIVE_TO_SELF,
				1f, Animation.RELATIVE_TO_SELF, 1f);
		
        anim.setDuration(durationDown);
         
		return anim;
	}
	
	public static ScaleAnimation scaleHeightConfiguratorDown(Integer startOffset, int durationDown) {
		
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
