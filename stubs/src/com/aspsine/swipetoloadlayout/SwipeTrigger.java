// Stand-in for the SwipeToLoadLayout library (not on Maven Central): only the members this app calls.
package com.aspsine.swipetoloadlayout;

/** Drag stages a header or footer is told about; y is the drag distance (negative for the footer). */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
