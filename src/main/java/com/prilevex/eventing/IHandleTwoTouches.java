package com.prilevex.eventing;

import android.view.MotionEvent;

/**
 * A view that DirectionDispatcher may give a two-finger gesture to.
 */
public interface IHandleTwoTouches {
    DispatchDecision getDecision(MotionEvent event);
}
