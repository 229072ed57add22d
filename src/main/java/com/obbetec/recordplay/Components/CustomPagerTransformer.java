/*
 * Shrinks each ViewPager page and pulls it toward the centre in proportion to how far its centre
 * sits from the pager's centre. The parent pager is cached on the first call.
 */
package com.obbetec.recordplay.Components;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CustomPagerTransformer implements ViewPager.PageTransformer {
    private int maxTranslateOffsetX;
    private ViewPager viewPager;

    public CustomPagerTransformer(Context context) {
        this.maxTranslateOffsetX = dp2px(context, 180);
    }

    public void transformPage(View view, float position) {
        if (this.viewPager == null) {
            this.viewPager = (ViewPager) view.getParent();
        }

        int leftInScreen = view.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + view.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;
        // Example: with a pager 1000 px wide and a page centre 500 px right of the middle, the
        // rate is 0.19 and the scale is 0.81. The page then shifts left by 0.19 of 180 dp.
        float offsetRate = (offsetX * 0.38f) / viewPager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        if (scaleFactor > 0) {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            view.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }
    }

    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
