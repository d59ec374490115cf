package com.prilevex.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.prilevex.eventing.DirectionDispatcher;
import com.prilevex.eventing.DispatchDecision;
import com.prilevex.eventing.IHandleOneTouch;
import com.prilevex.eventing.MoveDirection;

/**
 * A box whose content can be pulled down from its top to refresh. The pull-down view sits above
 * the content with no height, and dragging down shows as much of it as the finger moved.
 */
public abstract class PullDownBox extends LinearLayout implements IHandleOneTouch {
    private DirectionDispatcher dispatcher = DirectionDispatcher.getInstance();
    private View content;
    private View pullDownView;
    private int pullDownHeight;
    private boolean isRefreshable, isRefreshing;
    private float downY;

    public PullDownBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Fills the box under the pull-down view; the box refreshes only while this is scrolled to
     * its top.
     */
    protected void setContent(View content) {
        this.content = content;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Asks the owner to load the items again.
     */
    protected abstract void notifyRefresh();

    /**
     * Makes the cell view that the view model's getViewClass names.
     */
    protected View newCell(Class<?> viewClass) {
        try {
            return (View) viewClass.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void setRefreshable(boolean isRefreshable) {
        this.isRefreshable = isRefreshable;
    }

    /**
     * The view's own height is how far it must be pulled to refresh.
     */
    public void setPullDownView(View view) {
        pullDownView = view;
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pullDownHeight = view.getMeasuredHeight();
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Hides the pull-down view if the box is refreshing.
     */
    public void stopRefreshing() {
        if (!isRefreshing) return;
        isRefreshing = false;
        showPullDown(0);
    }

    private void showPullDown(int height) {
        pullDownView.getLayoutParams().height = height;
        pullDownView.requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        dispatcher.registerView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dispatcher.unregisterView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getRawY();
        return dispatcher.onInterceptTouchEvent(this, ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int result = dispatcher.onTouchEvent(this, ev);
        if (result != DirectionDispatcher.ONTOUCH_RETURN_PROCEED)
            return result == DirectionDispatcher.ONTOUCH_RETURN_TRUE;

        int distance = Math.max(0, (int) (ev.getRawY() - downY));
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            showPullDown(distance);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= pullDownHeight) {
            isRefreshing = true;
            showPullDown(pullDownHeight);
            notifyRefresh();
        } else {
            showPullDown(0);
        }
        return true;
    }

    @Override
    public DispatchDecision getDecision(MotionEvent event, MoveDirection direction, MoveDirection xDirection, MoveDirection yDirection) {
        boolean accepts = direction == MoveDirection.Vertical && yDirection == MoveDirection.Down && isRefreshable && !isRefreshing && !content.canScrollVertically(-1);
        return accepts ? DispatchDecision.Accept : DispatchDecision.Discard;
    }

    @Override
    public boolean isProperDirection(MoveDirection direction) {
        return direction == MoveDirection.Vertical;
    }

    @Override
    public void onLose() {
    }
}
