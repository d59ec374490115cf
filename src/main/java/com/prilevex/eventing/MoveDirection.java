package com.prilevex.eventing;

/**
 * Detecting until the finger has moved far enough; then Horizontal or Vertical as the result,
 * Left or Right along x and Up or Down along y.
 */
public enum MoveDirection {
    Detecting, Horizontal, Vertical, Left, Right, Up, Down
}
