/*
 * CoordinatorLayout behavior that slides a BottomNavigationView off-screen when content scrolls up
 * and brings it back when content scrolls down. It accepts only vertical nested scrolls, and
 * onNestedPreScroll then chooses hide or show from the sign of dy without consuming any scroll.
 * The no-argument constructor serves code, and the attribute constructor serves inflation from a
 * layout_behavior attribute.
 */
package com.solnenor.cool_symbols.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public BottomNavigationBehavior(){
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View directTargetChild, View target, int nestedScrollAxes) {
        // Uses exact equality, so a scroll that reports both axes is not accepted.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        // Declares a dependency on any FrameLayout sibling in the same CoordinatorLayout.
        return dependency instanceof FrameLayout;
    }

    /**
     * Positive dy (content moving up) hides the bar, negative shows it, and zero leaves it
     * as is.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child, View target, int dx, int dy, int[] consumed) {
        if (dy < 0) {
            showNavigation(child);
        }else if (dy > 0) {
            hideNavigation(child);
        }
    }

    public final void hideNavigation(BottomNavigationView view) {
        // Translating by the view's own height moves it fully below its laid-out position. A new
        // animate() call retargets any translation already running.
        view.animate().translationY(view.getHeight());
    }

    public final void showNavigation(BottomNavigationView view) {
        // Returns the bar to its laid-out position.
        view.animate().translationY(0);
    }
}
