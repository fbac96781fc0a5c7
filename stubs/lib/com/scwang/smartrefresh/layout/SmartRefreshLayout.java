/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): a small working replacement of the calls this app makes.
 * Wraps one content view (its first child). A vertical drag past the touch slop, while the content can't scroll
 * further that way, pulls a header down (refresh) or a footer up (load more, when enabled). Released past the
 * header's height, it starts the refresh / load and calls the listener; finishRefresh / finishLoadmore put it back.
 * autoRefresh() starts a refresh at once. Header and footer are TextViews built in code.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int size, slop;
    private View content;
    private TextView header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore = true, refreshing, loading;
    private float downY, offset;
    private int drag; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        size = (int) (60 * getResources().getDisplayMetrics().density);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        header = bar(Gravity.TOP);
        footer = bar(Gravity.BOTTOM);
        move(0);
    }

    private TextView bar(int gravity) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setTextSize(14);
        bar.setTextColor(Color.GRAY);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, size, gravity));
        return bar;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    /** Starts a refresh unless a refresh or load is already running. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        startRefresh();
        return true;
    }

    public void finishRefresh() {
        finishRefresh(true);
    }

    /** The header hides whether or not the refresh succeeded. */
    public void finishRefresh(boolean success) {
        refreshing = false;
        if (!loading) {
            move(0);
        }
    }

    public void finishLoadmore() {
        finishLoadmore(true);
    }

    public void finishLoadmore(boolean success) {
        loading = false;
        if (!refreshing) {
            move(0);
        }
    }

    private void startRefresh() {
        refreshing = true;
        move(size);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        loading = true;
        move(-size);
        loadmoreListener.onLoadmore(this);
    }

    private void move(float o) {
        offset = o;
        content.setTranslationY(o);
        header.setTranslationY(o - size);
        footer.setTranslationY(o + size);
        header.setVisibility(o > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(o < 0 ? VISIBLE : INVISIBLE);
        header.setText(refreshing ? "正在刷新..." : o >= size ? "释放立即刷新" : "下拉刷新");
        footer.setText(loading ? "正在加载..." : -o >= size ? "释放立即加载" : "上拉加载更多");
    }

    /** Follows the gesture; true once it is a pull of this layout. */
    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && drag == 0 && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            if (dy > slop && refreshListener != null && !content.canScrollVertically(-1)) {
                drag = 1;
            } else if (dy < -slop && enableLoadmore && loadmoreListener != null && !content.canScrollVertically(1)) {
                drag = -1;
            }
        }
        return drag != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (track(ev)) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                // half the finger's travel, never past the start the other way
                move(drag * Math.max(0, drag * (ev.getY() - downY)) / 2);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                boolean fire = action == MotionEvent.ACTION_UP && Math.abs(offset) >= size;
                int pulled = drag;
                drag = 0;
                if (!fire) {
                    move(0);
                } else if (pulled > 0) {
                    startRefresh();
                } else {
                    startLoadmore();
                }
            }
        }
        return true;
    }
}
