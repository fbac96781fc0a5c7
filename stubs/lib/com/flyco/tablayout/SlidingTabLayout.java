/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout: a small working replacement of the calls this app makes.
 * A row of titled tabs bound to a ViewPager: a tap shows that page, and the current tab (red title and underline)
 * follows the pager's page, also when it is swiped.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tabs split the row in equal widths and do not scroll, unlike the library's SlidingTabLayout,
 * which is a horizontally scrolling strip.
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECTED = Color.parseColor("#D32F2F"), UNSELECTED = Color.parseColor("#9E9E9E");
    private final Paint paint = new Paint();
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        paint.setColor(SELECTED);
    }

    /**
     * No check is made here, while the library throws IllegalStateException for a null ViewPager
     * or adapter, empty titles, or a title count unlike the page count.
     */
    public void setViewPager(final ViewPager viewPager, String[] titles) {
        removeAllViews();
        int pad = dp(10);
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The underline jumps only when a page is selected; the library's indicator also slides
        // along with the swipe.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED : UNSELECTED);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(current);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), paint);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
