/*
 * Provides a RecyclerView that reports a fixed size, passes no nested scrolling to its parents and
 * shows no overscroll effect, with each constructor applying the same three settings.
 * addMultiItemDecoration registers several decorations in one call.
 */
package com.welderel.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class NonRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Decorations are added in argument order, and drawing runs in that order.
     */
    fun addMultiItemDecoration(vararg decor: ItemDecoration) {
        for (d in decor) {
            addItemDecoration(d)
        }
    }
}
