package com.prilevex.eventing;

/**
 * What a view says of a gesture that DirectionDispatcher offers it.
 */
public enum DispatchDecision {
    Discard, Accept
}
