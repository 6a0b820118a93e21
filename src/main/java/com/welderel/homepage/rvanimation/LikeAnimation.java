/*
 * Plays a flip-style like/unlike effect on an ImageView. The icon is squeezed horizontally to zero
 * width, swapped for the active or normal drawable while it has no width, then stretched back. The
 * two scale steps run back to back in an AnimatorSet, 400 ms in total.
 */
package com.welderel.homepage.rvanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.welderel.homepage.R;

public class LikeAnimation {
    private final static AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private final static OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    public static void animateLikeImage(final ImageView likeImage, final boolean active) {
        // A one-element array lets the anonymous listener clear the set, even though the local
        // variable itself has to be final.
        final AnimatorSet animatorSet[] = {new AnimatorSet()};

        ObjectAnimator rotationAnim;

        if (active) {
            rotationAnim = ObjectAnimator.ofFloat(likeImage, "rotationY", 0f, 90f);
        } else {
            rotationAnim = ObjectAnimator.ofFloat(likeImage, "rotationY", 0f, -90f);
        }
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        ObjectAnimator rotationAnimend;
        if (active) {
            rotationAnimend = ObjectAnimator.ofFloat(likeImage, "rotationY", 90f, 180f);
        } else {
            rotationAnimend = ObjectAnimator.ofFloat(likeImage, "rotationY", -90f, -180f);
        }
        rotationAnimend.setDuration(300);
        rotationAnimend.setInterpolator(ACCELERATE_INTERPOLATOR);

        // First half: scaleX falls from 1 to 0 over 200 ms, speeding up, so the icon narrows to a
        // line.
        ObjectAnimator bounceAnimX1 = ObjectAnimator.ofFloat(likeImage, "scaleX", 1f, 0f);
        bounceAnimX1.setDuration(200);
        bounceAnimX1.setInterpolator(ACCELERATE_INTERPOLATOR);

        ObjectAnimator bounceAnimX2 = ObjectAnimator.ofFloat(likeImage, "scaleX", 0f, 1f);
        bounceAnimX2.setDuration(200);
        bounceAnimX2.setInterpolator(ACCELERATE_INTERPOLATOR);
        bounceAnimX2.addListener(new AnimatorListenerAdapter() {
            // The drawable is switched when the second half starts, the moment scaleX is 0, so the
            // change itself is not visible.
            @Override
            public void onAnimationStart(Animator animation) {
                if(active){
                    likeImage.setImageResource(R.mipmap.like_active);
                }else {
                    likeImage.setImageResource(R.mipmap.like_normal);
                }

            }


            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet[0] = null;
            }
        });

        // play(...).after(...) runs the grow step after the shrink step; start returns at once,
        // and the animation runs on its own afterwards.
        animatorSet[0].play(bounceAnimX2).after(bounceAnimX1);
        animatorSet[0].start();
    }
}
