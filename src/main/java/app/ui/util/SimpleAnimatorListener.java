/*
 * Animator listener that sends both end and cancel to one abstract onAnimationFinished, so
 * subclasses implement a single callback. Start and repeat do nothing.
 */
package app.ui.util;

import android.animation.Animator;

public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

  @Override public void onAnimationStart(Animator animation) {}

  @Override public void onAnimationEnd(Animator animation) {
    onAnimationFinished();
  }

  @Override public void onAnimationCancel(Animator animation) {
    onAnimationFinished();
  }

  @Override public void onAnimationRepeat(Animator animation) {}

  public abstract void onAnimationFinished();
}
