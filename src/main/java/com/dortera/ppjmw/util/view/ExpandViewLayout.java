/*
 * A vertical LinearLayout that shows and hides itself with paired slide and fade animations.
 * isShow tracks the intended state. toggleExpand flips it and starts the matching animations,
 * while initExpand sets visibility at once with no animation. Hiding does not set GONE directly:
 * the dismiss animations share a listener that sets the view GONE when they end.
 */
package com.dortera.ppjmw.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.dortera.ppjmw.R;
import com.example.dropdown.util.SimpleAnimationListener;

public class ExpandViewLayout extends LinearLayout {
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow;
    private View view;
    //展开动画
    private Animation occurAnimation;
    //收起动画
    private Animation dismissAnimation;
    //透明渐变的动画
    private Animation alphaDismissAnimation;
    private Animation alphaOccurAnimation;

    public ExpandViewLayout(Context context) {
        super(context, null);
        initView();
    }

    public ExpandViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView();
    }

    public ExpandViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * isShow starts false, so the toggle here makes every new instance visible and plays the show
     * animations; call initExpand afterwards to start hidden.
     */
    public void initView() {
        setOrientation(VERTICAL);
        view = this;
        initAnimation();
        //点击动画
        toggleExpand();
    }

    /**
     * The same listener goes on both dismiss animations, so whichever ends hides the view. The
     * show animations need none because visibility is set before they start.
     */
    private void initAnimation() {
        //出现动画
        occurAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_in);

        //消失动画(触发渐变和位移)
        SimpleAnimationListener simpleAnimationListener = new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);

            }
        };
        dismissAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.top_out);
        dismissAnimation.setAnimationListener(simpleAnimationListener);


        //透明渐变的动画+消失
        alphaDismissAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_zero);
        // The fades last 100 ms, overriding the duration set in the animation resource.
        alphaDismissAnimation.setDuration(100);
        alphaDismissAnimation.setAnimationListener(simpleAnimationListener);


        //透明渐变的动画+浮现
        alphaOccurAnimation= AnimationUtils.loadAnimation(getContext(), R.anim.alpha_to_one);
        alphaOccurAnimation.setDuration(100);
    }

    /**
     * Sets state and visibility without animating, so a later toggleExpand animates starting from
     * this state.
     */
    public void initExpand(boolean isShow) {

        this.isShow = isShow;
        if (isShow) {
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }

    }

    public void toggleExpand() {
        if (isShow) {
            isShow = false;
            //视觉上由浮现到消失
            view.startAnimation(alphaDismissAnimation);
            //位置上由出现到消失
            view.startAnimation(dismissAnimation);
        } else {
            // Visibility is set before animating because a GONE view is not drawn, so its
            // animation would not be seen.
            isShow = true;
            view.setVisibility(VISIBLE);
            //视觉上由消失到浮现
            view.startAnimation(alphaOccurAnimation);
            //位置上由消失到出现
            view.startAnimation(occurAnimation);

        }
    }
}
