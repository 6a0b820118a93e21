/*
 * Shows a grid of picked pictures followed by an add slot, which is an entry with an empty path
 * that shows an add icon. mAddItem is the list the inner adapter is built over. takePhotoSuccess
 * and notifyClearData rewrite mAddItem and then notify the adapter, while the close button removes
 * entries through the adapter and then restores the add slot. Tapping the add slot calls
 * OnAddPicListener.addPic with the limit and the current originalPath values; new pictures come in
 * only through takePhotoSuccess.
 */
package com.welderel.widget.recyclerview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.welderel.R
import com.welderel.commot.utils.glide.GlideUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia

class AddPicRecyclerView : NonRecyclerView, OnItemClickListener, OnItemChildClickListener {
    /**
     * Pictures in display order, plus at most one trailing add slot; selectedCount, selectedPics
     * and hfirstPic skip entries whose path is empty.
     */
    private val mAddItem: MutableList<LocalMedia> = ArrayList()
    private var mAddPicAdapter: AddPicAdapter? = null
    private var mAddPicListener: OnAddPicListener? = null
    private var mMaxCount: Int = 5

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // The divider color stays at its white default, so the decoration only adds 4 dp gaps and
        // draws nothing.
        addItemDecoration(SpaceItemDecoration(4f))
        // Starts with only the add slot, so an empty view still offers a way to add pictures.
        mAddItem.add(LocalMedia())
        mAddPicAdapter = AddPicAdapter()
        mAddPicAdapter!!.setOnItemClickListener(this)
        mAddPicAdapter!!.setOnItemChildClickListener(this)
        setAdapter(mAddPicAdapter)
    }

    interface OnAddPicListener {
        fun addPic(maxCount: Int, selectedList: ArrayList<String>)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the last entry can be the add slot, and the count check stops a full list from
        // opening the picker. Example: with a limit of 5 and 3 pictures there are 4 entries, and a
        // tap on position 3 calls addPic(5, …).
        if (position == mAddItem.size - 1 && selectedCount() < mMaxCount) {
            if (mAddPicListener != null) {
                val existUrls = ArrayList<String>()
                // The add slot is also in this list; the emptiness check drops it, along with any
                // picture that has no originalPath.
                for (media in mAddItem) {
                    if (!TextUtils.isEmpty(media.originalPath)) existUrls.add(media.originalPath)
                }
                mAddPicListener!!.addPic(mMaxCount, existUrls)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            android.R.id.closeButton -> {
                // Removing from a full list would leave no add slot, so the placeholder is
                // appended after the picture is removed.
                mAddPicAdapter!!.removeAt(position)
                if (!isContainAddButton()) {
                    mAddPicAdapter!!.addData(LocalMedia())
                }
            }
        }
    }

    /**
     * True when any entry has no path, meaning an add slot is already present.
     */
    private fun isContainAddButton(): Boolean {
        for (media in mAddItem) {
            if (TextUtils.isEmpty(media.path)) {
                return true
            }
        }
        return false
    }


    /**
     * Treats items as the whole new selection and appends the add slot only while below the limit.
     * Example: with a limit of 5, 4 items give 5 entries including the add slot, and 5 items give
     * no add slot.
     */
    fun takePhotoSuccess(items: List<LocalMedia>) {
        mAddItem.clear()
        mAddItem.addAll(items)
        if (items.size < mMaxCount) {
            mAddItem.add(LocalMedia())
        }
        if (mAddPicAdapter != null) {
            mAddPicAdapter!!.notifyDataSetChanged()
        }
    }

    fun setMaxCount(maxCount: Int) {
        mMaxCount = maxCount
    }

    fun selectedPics(): List<LocalMedia> {
        val mediaList: MutableList<LocalMedia> = java.util.ArrayList()
        for (item in mAddItem) {
            if (!TextUtils.isEmpty(item.path)) {
                mediaList.add(item)
            }
        }
        return mediaList
    }

    /**
     * onItemClick compares this count against mMaxCount before it asks for more pictures.
     */
    fun selectedCount(): Int {
        var count = 0;
        for (item in mAddItem) {
            if (!TextUtils.isEmpty(item.path)) {
                count++
            }
        }
        return count
    }

    fun notifyClearData() {
        mAddItem.clear()
        mAddItem.add(LocalMedia())
        if (mAddPicAdapter != null) {
            mAddPicAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returns null when the list is empty or its first entry is the add slot, which means no
     * picture is selected.
     */
    fun hfirstPic(): LocalMedia? {
        if (mAddItem.size > 0 && !TextUtils.isEmpty(mAddItem[0].path)) {
            return mAddItem[0]
        }
        return null
    }

    fun setOnAddPicListener(l: OnAddPicListener?) {
        mAddPicListener = l
    }

    inner class AddPicAdapter :
        RecyclerAdapter<LocalMedia, BaseViewHolder>(R.layout.item_rv_add_pic, mAddItem) {
        /**
         * Entries with a path load through GlideUtil and show a close button; the add slot shows
         * the add icon with its close button hidden, so it cannot be removed.
         */
        override fun convert(holder: BaseViewHolder, item: LocalMedia) {
            val icon = holder.getView<ImageView>(android.R.id.icon)
            if (!TextUtils.isEmpty(item.path)) {
                GlideUtil.load(icon.context, item.path, icon)
            } else {
                icon.setImageResource(R.mipmap.ic_add_pic)
            }
            val closeButton = holder.getView<ImageView>(android.R.id.closeButton)
            if (!TextUtils.isEmpty(item.path)) {
                closeButton.visibility = View.VISIBLE
            } else {
                closeButton.visibility = View.GONE
            }
            // RecyclerAdapter rebinds click listeners after convert runs, so close-button taps
            // reach onItemChildClick through its throttle.
            addChildClickViewIds(android.R.id.closeButton)
        }
    }
}
