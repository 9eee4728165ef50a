// Stand-in for LiveEventBus's LiveEvent (not served): the marker interface of event classes.
package com.jeremyliao.liveeventbus.core;

public interface LiveEvent {}
