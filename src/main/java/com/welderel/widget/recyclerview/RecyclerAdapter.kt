/*
 * Drops repeated item and child taps that arrive within 500 ms of an accepted one. Each
 * constructor builds two RxJava Observables; create runs its lambda on subscribe, so both emitters
 * are stored before the constructor returns. setOnItemClick and setOnItemChildClick push the view
 * and position into those emitters, and throttleFirst lets only the first of a burst through to
 * the BaseQuickAdapter implementations. Click listeners are rebound on every bind, so each tap
 * goes through this route.
 */
package com.welderel.widget.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.util.concurrent.TimeUnit

abstract class RecyclerAdapter<T, VH : BaseViewHolder> : BaseQuickAdapter<T, VH> {
    private var mItemSubscriber: ObservableEmitter<Map<String, Any>>? = null
    private var mItemChildSubscriber: ObservableEmitter<Map<String, Any>>? = null

    constructor(layoutResId: Int, data: MutableList<T>) : super(layoutResId, data) {
        // Example: taps at 0, 200 and 600 ms deliver the first and third; the second falls inside
        // the first tap's 500 ms window.
        Observable.create { emitter: ObservableEmitter<Map<String, Any>> ->
            mItemSubscriber = emitter
        }.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { map ->
            val v = map["v"] as View
            // The casts rely on setOnItemClick putting the view under "v" and the position under
            // "p".
            val p = map["p"] as Int
            super.setOnItemClick(v, p)
        }
        Observable.create { emitter: ObservableEmitter<Map<String, Any>> ->
            mItemChildSubscriber = emitter
        }.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { map ->
            val v = map["v"] as View
            val p = map["p"] as Int
            super.setOnItemChildClick(v, p)
        }
    }

    constructor(layoutResId: Int) : super(layoutResId) {
        Observable.create { emitter: ObservableEmitter<Map<String, Any>> ->
            mItemSubscriber = emitter
        }.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { map ->
            val v = map["v"] as View
            val p = map["p"] as Int
            super.setOnItemClick(v, p)
        }
        Observable.create { emitter: ObservableEmitter<Map<String, Any>> ->
            mItemChildSubscriber = emitter
        }.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { map ->
            val v = map["v"] as View
            val p = map["p"] as Int
            super.setOnItemChildClick(v, p)
        }
    }


    /**
     * This runs after the base bind, so child click ids that convert registers are wired too;
     * header, empty, load-more and footer rows get no click handling.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        when (getItemViewType(position)) {
            BaseQuickAdapter.HEADER_VIEW,
            BaseQuickAdapter.EMPTY_VIEW,
            BaseQuickAdapter.LOAD_MORE_VIEW,
            BaseQuickAdapter.FOOTER_VIEW -> {
            }
            else -> bindViewClickListener(holder, getItemViewType(position))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        when (getItemViewType(position)) {
            BaseQuickAdapter.HEADER_VIEW,
            BaseQuickAdapter.EMPTY_VIEW,
            BaseQuickAdapter.LOAD_MORE_VIEW,
            BaseQuickAdapter.FOOTER_VIEW -> {
            }
            else -> bindViewClickListener(holder, getItemViewType(position))
        }
    }


    override fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        viewHolder.itemView.setOnClickListener {
            // NO_POSITION means the holder is no longer bound to an item, for example after a
            // removal, so the tap is ignored.
            val position = viewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            // Converts to a data index; with one header, adapter position 3 becomes item 2.
            val p = position - headerLayoutCount
            setOnItemClick(it, p)
        }
    }



    /**
     * Only queues the click; the subscriber set up in the constructor does the base dispatch.
     */
    override fun setOnItemClick(v: View, position: Int) {
        val map = mapOf("v" to v, "p" to position)
        mItemSubscriber?.onNext(map)
    }

    override fun setOnItemChildClick(v: View, position: Int) {
        val map = mapOf("v" to v, "p" to position)
        mItemChildSubscriber?.onNext(map)
    }

    override fun convert(holder: VH, item: T) {
    }

    // Payload updates are ignored
    final override fun convert(holder: VH, item: T, payloads: List<Any>) {
    }
}
