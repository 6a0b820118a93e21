// Stand-in for the SwipeToLoadLayout library (not on Maven Central): only the members this app calls.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
