package com.prilevex.eventing;

import android.view.MotionEvent;

/**
 * A view that DirectionDispatcher may give a one-finger gesture to.
 */
public interface IHandleOneTouch {
    DispatchDecision getDecision(MotionEvent event, MoveDirection direction, MoveDirection xDirection, MoveDirection yDirection);

    boolean isProperDirection(MoveDirection direction);

    /**
     * Another view won the gesture.
     */
    void onLose();
}
