/*
 * Draws a vertical wheel: up to seven item texts around the current item, and two lines framing
 * the middle slot. currentItem holds the selection. offset holds the part of the drag not yet
 * turned into whole item steps, and stays within half an item of zero. setCurrentItem is the only
 * place that notifies change listeners; drags use it, and so do the click listeners an owner adds.
 * setAdapter instead resets to the first item silently. Touches are ignored until an adapter is
 * set.
 */
package com.vallafen.redinapril.Tools.address.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the texts of a WheelAdapter: the current item sits between two lines in the
 * middle, dragging moves it item by item, a tap reports the tapped item to the click listeners.
 */
public class WheelView extends View {

    /**
     * Sets the preferred height in items; onDraw adds one partly hidden row beyond each edge.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * 2.5 times the text size. For example, a 32 px text gives 80 px rows and a preferred height
     * of 400 px.
     */
    private final float itemHeight;
    /**
     * A touch that moves less than this between down and up counts as a tap.
     */
    private final int touchSlop;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private WheelAdapter adapter;
    private int currentItem;
    private float offset;
    /**
     * downY is kept for the whole gesture to tell a tap from a drag; lastY gives the distance of
     * each move event.
     */
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint.setStrokeWidth(2);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = textPaint.getTextSize() * 2.5f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Shows the adapter's items, starting at the first.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // No listeners are called here, so an owner that changes the adapter must update any
        // dependent wheels itself. Resetting to 0 also keeps the index valid when the new list is
        // shorter.
        currentItem = 0;
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item and tells the changing listeners; an index out of range is ignored.
     */
    public void setCurrentItem(int index) {
        // An equal index returns early, so listeners never see a change from an item to itself.
        if (adapter == null || index == currentItem || index < 0 || index >= adapter.getItemsCount()) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Iterates over a copy, so a listener can add listeners while being notified without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec; the height asks for five rows, and resolveSize lets
        // a tighter parent limit win.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // ascent is negative and descent positive, so this shift puts the text's middle on the
        // given y instead of its baseline.
        float baseline = -(textPaint.descent() + textPaint.ascent()) / 2;
        // i runs from -3 to 3, so a row beyond each edge can slide in while dragging; with no
        // adapter, only the lines are drawn.
        for (int i = -VISIBLE_ITEMS / 2 - 1; adapter != null && i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index >= 0 && index < adapter.getItemsCount()) {
                textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
                // For example, with the centre at 200, an 80 px row, i = 1 and offset -20, the
                // text is centred at 260.
                canvas.drawText(adapter.getItem(index), getWidth() / 2f, centerY + i * itemHeight + offset + baseline, textPaint);
            }
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the gesture once the drag starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                downY = lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings earlier items to the middle; half an item's drag moves one item.
                offset += event.getY() - lastY;
                lastY = event.getY();
                // For example, with 80 px rows, a 100 px drag down gives offset 100, then 20 with
                // the previous item current. At the first item the loop stops and the clamp below
                // holds the offset at 40.
                while (offset > itemHeight / 2 && currentItem > 0) {
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (offset < -itemHeight / 2 && currentItem < adapter.getItemsCount() - 1) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // Limits the overshoot at either end of the list to half an item.
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    // For example, a tap at y 290 with the centre at 200 and 80 px rows rounds
                    // 1.125 to 1, which is the item after the current one.
                    int index = currentItem + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (index >= 0 && index < adapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                // falls through: the wheel settles on the current item
            case MotionEvent.ACTION_CANCEL:
                // The leftover drag is dropped, so the text snaps back to the current item.
                offset = 0;
                invalidate();
                break;
        }
        // Consuming every event is what makes the move and up events arrive after the down.
        return true;
    }
}
