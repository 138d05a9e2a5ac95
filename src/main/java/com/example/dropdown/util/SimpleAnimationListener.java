/*
 * Implements each of AnimationListener's three callbacks as a no-op, so an anonymous subclass
 * overrides only the ones it uses.
 */
package com.example.dropdown.util;

import android.view.animation.Animation;

/**
 * 空实现，用时只重写需要的方法
 */
public class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
