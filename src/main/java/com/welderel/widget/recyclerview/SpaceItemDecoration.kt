/*
 * Adds space between RecyclerView items and can paint that space as a divider. getItemOffsets
 * converts the dp value to pixels. For a grid it splits the space so every column gives up the
 * same width and each gap between columns equals the full space, and the first row gets no top
 * offset. For a linear list it puts the space before every item except the first. onDraw fills the
 * space below each visible child except the last item with dividerColor, and skips drawing when
 * the color is white, the default.
 */
package com.welderel.widget.recyclerview

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welderel.commom.utils.DensityUtils

class SpaceItemDecoration (private val space: Float, private val dividerColor: Int = Color.WHITE) : RecyclerView.ItemDecoration() {

    private var mDividerPaint: Paint? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val space = DensityUtils.dp2px(view.context, space)
        val position = parent.getChildAdapterPosition(view)
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            // Assumes each item spans one cell; spanCount 4 gives childInexded 0,0,1,1 and
            // spanCount 3 gives 0,1,2.
            val spanIndex = position % spanCount
            val childInexded = if (spanCount <= 1) -1 else spanIndex / (spanCount / 2)
            // The width each column gives up. Example: 12 px of space and 4 spans give 9; columns
            // 0 to 3 get left/right of 0/9, 3/6, 6/3 and 9/0, so every gap adds up to 12.
            val insetWitdh = (space * (spanCount - 1) * 1.0f / spanCount).toInt()
            when (childInexded) {
                -1 -> {
                    outRect.left = 0
                    outRect.right = 0
                }
                0 -> {
                    outRect.left = space * spanIndex - spanIndex * insetWitdh
                    outRect.right = (spanIndex + 1) * insetWitdh - space * spanIndex
                }
                1, 2 -> {
                    // Mirrors the left-half formula by counting columns from the right edge.
                    val column = spanCount - 1 - spanIndex
                    outRect.left = (column + 1) * insetWitdh - column * space
                    outRect.right = space * column - column * insetWitdh
                }
                else -> {}
            }
            // Later rows set only the top offset and the bottom stays zero, so rows are separated
            // by exactly one space.
            outRect.top = space
            if (position / spanCount == 0) {
                // 首行无须top
                outRect.top = 0
                outRect.bottom = 0
            }
        } else if (layoutManager is LinearLayoutManager) {
            when (layoutManager.orientation) {
                LinearLayoutManager.VERTICAL -> {
                    outRect.top = space
                    if (position == 0) {
                        // 首条无须top
                        outRect.top = 0
                    }
                }
                LinearLayoutManager.HORIZONTAL -> {
                    outRect.left = space
                    if (position == 0) {
                        // 首条无须left
                        outRect.left = 0
                    }
                }
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (dividerColor == Color.WHITE) {
            return
        }
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        // GridLayoutManager extends LinearLayoutManager, so grids also reach this branch.
        when (layoutManager) {
            is LinearLayoutManager -> {
                initPaint()
                val childCount = parent.childCount
                for (i in 0  until childCount) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    // Each divider is a rectangle one space tall under the child's bottom edge,
                    // which fills the gap that a vertical list leaves above the next item.
                    if (position != (parent.adapter?.itemCount ?: 0) - 1) {
                        val space = DensityUtils.dp2px(parent.context, space)
                        val counteracted = Rect(child.left, child.bottom, child.right,  child.bottom + space)
                        c.drawRect(counteracted, mDividerPaint!!)
                    }
                }
            }
        }
    }

    /**
     * Created once on the first draw; the color is fixed at construction.
     */
    private fun initPaint() {
        if (mDividerPaint == null) {
            mDividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mDividerPaint!!.color = dividerColor
        }
    }

    private fun isLastColumn(layoutManager: GridLayoutManager, childCount: Int, itemPosition: Int): Boolean {
        val spanSizeLookup = layoutManager.spanSizeLookup
        val spanCount = layoutManager.spanCount
        val spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount)
        val spanSize = spanSizeLookup.getSpanSize(itemPosition)
        return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) spanIndex + spanSize == spanCount else (childCount - itemPosition) / (spanCount * 1.0f) <= 1.0f
    }

    private fun isLastRow(layoutManager: GridLayoutManager, childCount: Int, itemPosition: Int): Boolean {
        val spanSizeLookup = layoutManager.spanSizeLookup
        val spanCount = layoutManager.spanCount
        val spanIndex = spanSizeLookup.getSpanIndex(itemPosition, spanCount)
        val spanSize = spanSizeLookup.getSpanSize(itemPosition)
        return if (layoutManager.orientation == LinearLayoutManager.VERTICAL) (childCount - itemPosition) / (spanCount * 1.0f) <= 1.0f else spanIndex + spanSize == spanCount
    }
}
