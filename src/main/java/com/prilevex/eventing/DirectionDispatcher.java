/*
 * Chooses, for each touch gesture, which one registered view handles the touch stream, driven by
 * the calls views make to onInterceptTouchEvent and onTouchEvent. On the first ACTION_DOWN of a
 * gesture it resets its state, starts the shared DirectionDetector and finds the clickable leaf
 * under the finger. ACTION_MOVE feeds the detector, and ACTION_UP, ACTION_POINTER_UP or
 * ACTION_CANCEL marks the state for reset. Once the detector leaves Detecting, or a second pointer
 * switches to two-touch mode, findDispatchView scores each visible registered view under the
 * touch, fixes the best as targetView for the rest of the gesture and tells the others through
 * onLose. State sits in instance fields, so views reporting one gesture must share one instance,
 * such as the one from getInstance.
 */
package com.prilevex.eventing;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prilevex.AppContext;
import com.prilevex.dialog.DialogQueue;
import com.prilevex.tools.ScreenInfo;

import java.util.ArrayList;

public class DirectionDispatcher {
    private static DirectionDispatcher instance;

    /**
     * Return codes of onTouchEvent: TRUE while a one-touch direction is still being detected or
     * the dispatcher is dormant, PROCEED for the target view or on cancel, FALSE for any other
     * view.
     */
    public static int ONTOUCH_RETURN_TRUE = 0, ONTOUCH_RETURN_FALSE = 1, ONTOUCH_RETURN_PROCEED = 2;

    private DirectionDetector detector;
    private ArrayList<DispatchView> views;
    private boolean isTwoTouchesMode, isTargetViewFound, hasBecomeDormant, isInvalidated;
    private int[] location;
    private IHandleOneTouch claimer;
    /**
     * Number of registered views that implement IHandleTwoTouches; while it is zero a gesture
     * never enters the tentative two-touch phase.
     */
    private int twoTouchesViewCount;
    private boolean isTentativeForTwoTouches;
    private float touchDownX, touchDownY;
    private View clickableView;
    private boolean clickableViewFound, isHandledByClickableView;
    /**
     * Wall-clock time of the last ACTION_DOWN seen, used to tell a new gesture from repeated calls
     * for the same down.
     */
    private long lastDownTime;
    public View targetView;

    public static DirectionDispatcher getInstance() {
        if (instance == null) instance = new DirectionDispatcher();
        return instance;
    }

    public DirectionDispatcher() {
        detector = DirectionDetector.getInstance();
        // Starting invalidated makes the first ACTION_DOWN reset the gesture state and start the
        // detector.
        isInvalidated = true;
        views = new ArrayList<>();
        location = new int[2];
    }

    public boolean isHandledByClickableView() {
        return isHandledByClickableView;
    }

    public IHandleOneTouch getClaimer() {
        return claimer;
    }

    public void setClaimer(IHandleOneTouch claimer) {
        this.claimer = claimer;
    }

    /**
     * Forces each registered view to recompute its Activity/Dialog/None location on next use;
     * cached depths are kept.
     */
    public void invalidateState() {
        for (DispatchView view : views) {
            view.isViewLocationEvaluated = false;
        }
    }

    /**
     * Registration order matters: on equal scores findDispatchView keeps the view registered
     * earlier.
     */
    public void registerView(View view) {
        DispatchView dispatchView = new DispatchView(view);
        views.add(dispatchView);
        if (view instanceof IHandleTwoTouches)
            twoTouchesViewCount++;
    }

    /**
     * Matches by identity and removes only the first entry for that view.
     */
    public void unregisterView(View view) {
        for (int i = 0; i <= views.size() - 1; i++) {
            if (views.get(i).view == view) {
                views.remove(i);
                break;
            }
        }
        if (view instanceof IHandleTwoTouches) twoTouchesViewCount--;
    }

    /**
     * Until the next gesture reset, one-touch onTouchEvent calls then return ONTOUCH_RETURN_TRUE
     * without choosing a target.
     */
    public void becomeDormant() {
        hasBecomeDormant = true;
    }

    private View findClickableView(MotionEvent event) {
        View clickableView = null;
        // No clickable view is looked up while any dialog is queued; raw screen coordinates are
        // turned into coordinates relative to the content view.
        if (!DialogQueue.getInstance().hasAnyDialog()) {
            ViewGroup content = (ViewGroup) AppContext.getContext().getWindow().getDecorView().findViewById(android.R.id.content);
            content.getLocationOnScreen(location);
            clickableView = findClickableViewRecursive(content, event.getRawX() - location[0], event.getRawY() - location[1]);
        }
        return clickableView;
    }

    /**
     * Tests children from last to first so the one drawn on top wins, then descends only into that
     * first hit child. A miss in that branch returns null without trying siblings, and only leaf
     * views can be returned. Bounds are inclusive on all four edges.
     */
    private View findClickableViewRecursive(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float localX = x - child.getLeft();
                float localY = y - child.getTop();
                boolean isInside = localX >= 0 && localX <= child.getWidth() && localY >= 0 && localY <= child.getHeight();
                if (isInside) {
                    return findClickableViewRecursive(child, localX, localY);
                }
            }
            return null;
        } else {
            return (view.isClickable() && view.getVisibility() == View.VISIBLE) ? view : null;
        }
    }

    /**
     * Called by each participating view with the same event; returns true only for the view chosen
     * as targetView.
     */
    public boolean onInterceptTouchEvent(IHandleOneTouch view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            // Several views receive the same ACTION_DOWN within a few milliseconds, so only a down
            // more than 400 ms after the previous one forces a new clickable search and gesture
            // reset; the later calls for that down reuse the first result.
            if (time - lastDownTime > 400) {
                clickableViewFound = false;
                isInvalidated = true;
            }
            lastDownTime = time;

            if (!clickableViewFound) {
                clickableViewFound = true;
                clickableView = findClickableView(event);
                isHandledByClickableView = clickableView != null;
            }

            // Runs once per gesture; UP, POINTER_UP and CANCEL set isInvalidated again so the next
            // down starts fresh.
            if (isInvalidated) {
                isInvalidated = false;
                // The down position is kept so checkTwoTouches can tell a one-finger move from a
                // second finger arriving.
                if (twoTouchesViewCount > 0) {
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                    isTentativeForTwoTouches = true;
                }
                isTwoTouchesMode = false;
                isTargetViewFound = false;
                targetView = null;
                hasBecomeDormant = false;
                detector.startDetect(event);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detector.continueToDetect(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            isInvalidated = true;
            clickableView = null;
            clickableViewFound = false;
        }

        checkTwoTouches(event);

        // Refuses interception when another view already won, on cancel, or while a one-touch
        // direction is still undecided.
        if ((isTargetViewFound && targetView != view) || event.getActionMasked() == MotionEvent.ACTION_CANCEL || !isTwoTouchesMode && detector.getResult() == MoveDirection.Detecting)
            return false;

        if (!isTargetViewFound) {
            findDispatchView(event);
        }

        return isTargetViewFound && targetView == view;
    }

    /**
     * While tentative, a second pointer switches to two-touch mode; a single pointer moving at
     * least 5 dp on either axis (10 px at density 2) settles on one-touch. Until one happens
     * findDispatchView does nothing.
     */
    private void checkTwoTouches(MotionEvent event) {
        if (isTentativeForTwoTouches) {
            final int pointerCount = event.getPointerCount();
            if (pointerCount == 1) {
                final int minimumDistance = (int) (5 * ScreenInfo.get().density);
                boolean isDistanceSeparated = Math.abs(event.getRawX() - touchDownX) >= minimumDistance || Math.abs(event.getRawY() - touchDownY) >= minimumDistance;
                if (isDistanceSeparated) {
                    isTwoTouchesMode = false;
                    isTentativeForTwoTouches = false;
                }
            } else if (pointerCount == 2) {
                isTwoTouchesMode = true;
                isTentativeForTwoTouches = false;
            }
        }
    }

    /**
     * Scores every visible registered view in the Activity content or top dialog whose screen
     * bounds contain the raw touch point, then fixes the highest scorer as target.
     */
    private void findDispatchView(MotionEvent event) {
        if (isTentativeForTwoTouches) return;

        DispatchView targetView = null;
        int targetViewScore = 0;
        int x = (int) event.getRawX(), y = (int) event.getRawY();
        for (DispatchView dispatchView : views) {
            View view = dispatchView.view;
            ViewLocation viewLocation = dispatchView.getViewLocation();
            if (viewLocation == ViewLocation.None || dispatchView.view.getVisibility() != View.VISIBLE)
                continue;

            if (viewLocation == ViewLocation.Dialog) {
                View dialogView = DialogQueue.getInstance().getTopDialogView();
                dialogView.getLocationOnScreen(location);
            }

            view.getLocationOnScreen(location);
            int viewLeft = location[0];
            int viewTop = location[1];
            // Inclusive bounds in raw screen coordinates, matching event.getRawX and getRawY.
            boolean isInside = x >= viewLeft && x <= viewLeft + view.getWidth() && y >= viewTop && y <= viewTop + view.getHeight();
            if (isInside) {
                // Score weighs dialog over activity, then decision, direction match, depth and child index
                int viewScore;
                if (!isTwoTouchesMode) {
                    IHandleOneTouch oneTouchView = view instanceof IHandleOneTouch ? (IHandleOneTouch) view : null;
                    DispatchDecision decision = oneTouchView == null ? DispatchDecision.Discard : oneTouchView.getDecision(event, detector.getResult(), detector.getXDirection(), detector.getYDirection());
                    int decisionValue = getDecisionValue(decision);
                    boolean isProperDirection = oneTouchView != null && oneTouchView.isProperDirection(detector.getResult());
                    // Discard scores 0 so the view can never be chosen. Example: dialog view,
                    // Accept, proper direction, depth 5, index 2 gives 19500 + 0 + 18000 + 100 + 2
                    // = 37602.
                    viewScore = decisionValue == 0 ? 0 : (viewLocation == ViewLocation.Dialog ? 1 : 0) * 19500 + (decisionValue - 1) * 9000 + (isProperDirection ? 90 : 0) * 200 + dispatchView.getDepth() * 20 + dispatchView.getIndex();
                } else {
                    IHandleTwoTouches twoTouchesView = view instanceof IHandleTwoTouches ? (IHandleTwoTouches) view : null;
                    DispatchDecision decision = twoTouchesView == null ? DispatchDecision.Discard : twoTouchesView.getDecision(event);
                    int decisionValue = getDecisionValue(decision);
                    viewScore = decisionValue == 0 ? 0 : (viewLocation == ViewLocation.Dialog ? 1 : 0) * 19500 + (decisionValue - 1) * 9000 + dispatchView.getDepth() * 20 + dispatchView.getIndex();
                }
                // Strictly greater, so a score of 0 never wins and ties keep the earlier entry.
                if (viewScore > targetViewScore) {
                    targetViewScore = viewScore;
                    targetView = dispatchView;
                }
            }
        }

        // The winner stays fixed until the next gesture reset; the pending clickable lookup is
        // cleared so the next down searches again.
        if (targetView != null) {
            for (DispatchView dispatchView : views) {
                if (dispatchView == targetView) continue;
                if (dispatchView.view instanceof IHandleOneTouch) {
                    ((IHandleOneTouch) dispatchView.view).onLose();
                }
            }
            isTargetViewFound = true;
            this.targetView = targetView.view;
            clickableViewFound = false;
            clickableView = null;
        }
    }

    /**
     * Discard maps to 0, Accept to 1, any other decision to 2.
     */
    private static int getDecisionValue(DispatchDecision decision) {
        return decision == DispatchDecision.Discard ? 0 : (decision == DispatchDecision.Accept) ? 1 : 2;
    }

    /**
     * Called from a view's own touch handling; the result tells the caller whether to consume,
     * pass on, or run its own handling.
     */
    public int onTouchEvent(View view, MotionEvent event) {
        // Cancel is passed straight through so the view can clean up; unlike onInterceptTouchEvent
        // it does not mark the gesture for reset.
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) return ONTOUCH_RETURN_PROCEED;

        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            detector.continueToDetect(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            isInvalidated = true;
            clickableView = null;
            clickableViewFound = false;
        }

        checkTwoTouches(event);

        // In one-touch mode the event is consumed while the direction is undecided or after
        // becomeDormant.
        if (!isTwoTouchesMode && (detector.getResult() == MoveDirection.Detecting || hasBecomeDormant))
            return ONTOUCH_RETURN_TRUE;

        if (!isTargetViewFound) {
            findDispatchView(event);
        }

        // Views other than the target get FALSE, including when no target could be chosen.
        return targetView == view ? ONTOUCH_RETURN_PROCEED : ONTOUCH_RETURN_FALSE;
    }

    /**
     * Where a registered view sits: under the Activity content view, under the top dialog view, or
     * in neither.
     */
    enum ViewLocation {Activity, Dialog, None}

    /**
     * Wraps a registered view with cached layout facts: depth is computed once for good, location
     * until invalidateState clears the flag.
     */
    private static class DispatchView {
        public View view;
        public boolean isViewLocationEvaluated;
        private ViewLocation viewLocation;
        private int depth;

        public DispatchView(View view) {
            this.view = view;
            // -1 marks depth as not yet computed, since findDepth always returns at least 1.
            depth = -1;
        }

        public int getDepth() {
            if (depth == -1) {
                depth = findDepth(view);
            }

            return depth;
        }

        /**
         * Position among siblings, read fresh on each call; 0 when the view has no ViewGroup
         * parent.
         */
        public int getIndex() {
            if (view != null && view.getParent() instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view.getParent();
                return group.indexOfChild(view);
            }

            return 0;
        }

        public ViewLocation getViewLocation() {
            if (!isViewLocationEvaluated) {
                isViewLocationEvaluated = true;
                viewLocation = findViewLocation(view);
            }
            return viewLocation;
        }

        /**
         * Counts the view itself and each View ancestor; a view whose parent is the decor view,
         * whose own parent is not a View, gets depth 2.
         */
        private static int findDepth(View view) {
            View element = view;
            int depth = 0;
            while (element != null) {
                depth++;
                if (element.getParent() instanceof View) {
                    element = (View) element.getParent();
                } else {
                    element = null;
                }
            }

            return depth;
        }

        /**
         * Walks up from the view; at each level the content view is checked before the top dialog
         * view, and reaching a non-View parent yields None.
         */
        private static ViewLocation findViewLocation(View view) {
            View dialogView = DialogQueue.getInstance().getTopDialogView();
            ViewGroup content = (ViewGroup) AppContext.getContext().getWindow().getDecorView().findViewById(android.R.id.content);
            View element = view;
            while (element != null) {
                if (element == content) return ViewLocation.Activity;
                if (element == dialogView) return ViewLocation.Dialog;

                if (element.getParent() instanceof View) {
                    element = (View) element.getParent();
                } else {
                    element = null;
                }
            }

            return ViewLocation.None;
        }
    }
}
