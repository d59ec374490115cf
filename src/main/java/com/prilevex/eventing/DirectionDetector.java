package com.prilevex.eventing;

import android.view.MotionEvent;

import com.prilevex.tools.ScreenInfo;

/**
 * Tells which way one finger moves from where it went down, in raw screen coordinates. The
 * result stays Detecting until the finger has moved 8 dp along either axis.
 */
public class DirectionDetector {
    private static DirectionDetector instance;

    private float downX, downY, moveX, moveY;
    private MoveDirection result = MoveDirection.Detecting;

    public static DirectionDetector getInstance() {
        if (instance == null) instance = new DirectionDetector();
        return instance;
    }

    public void startDetect(MotionEvent event) {
        downX = event.getRawX();
        downY = event.getRawY();
        moveX = 0;
        moveY = 0;
        result = MoveDirection.Detecting;
    }

    /**
     * Once Horizontal or Vertical is found it is kept for the rest of the gesture.
     */
    public void continueToDetect(MotionEvent event) {
        moveX = event.getRawX() - downX;
        moveY = event.getRawY() - downY;
        float distance = 8 * ScreenInfo.get().density;
        if (result == MoveDirection.Detecting && (Math.abs(moveX) >= distance || Math.abs(moveY) >= distance)) {
            result = Math.abs(moveX) > Math.abs(moveY) ? MoveDirection.Horizontal : MoveDirection.Vertical;
        }
    }

    public MoveDirection getResult() {
        return result;
    }

    public MoveDirection getXDirection() {
        return moveX < 0 ? MoveDirection.Left : MoveDirection.Right;
    }

    public MoveDirection getYDirection() {
        return moveY < 0 ? MoveDirection.Up : MoveDirection.Down;
    }
}
