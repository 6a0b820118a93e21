/*
 * Shows a full-screen dialog that lists coupons for a single choice and reports the chosen entry.
 * setCouponList fills mList with a leading "no coupon" entry, and onViewCreated hands mList to
 * MyAdapter. Item clicks in MyAdapter select one entry and clear the rest. The submit button
 * passes the selected entry, which can be the leading one, to the listener set by
 * setOnSelectedItemListener.
 */
package com.welderel.ui.activity.pay

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.welderel.R
import com.welderel.databinding.DialogCouponChooseBinding
import com.welderel.databinding.ItemRvCouponChooseBinding
import com.welderel.model.CouponBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 优惠券选择对话框
 */
class CouponChooseDialog : DialogFragment() {
    private var mListener: ((CouponBean) -> Unit)? = null
    private lateinit var mViewBinding: DialogCouponChooseBinding
    private val mList = mutableListOf<CouponBean>()
    private val mAdapter by lazy { MyAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = DialogCouponChooseBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setCouponList never notifies the adapter itself; it relies on this call or on a later
        // refresh such as the one in resetSelectedStatus.
        mAdapter.setNewInstance(mList)
        mViewBinding.rvCouponList.adapter = mAdapter
        // The root fills the whole window, so a tap on the dimmed area outside the inner views
        // dismisses the dialog without reporting anything.
        mViewBinding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.tvSubmit.setOnClickListener {
            // getSelectedItem uses first, which throws if no entry is selected.
            mListener?.invoke(mAdapter.getSelectedItem())
            dismissAllowingStateLoss()
        }
    }

    fun setCouponList(bean: List<CouponBean>) {
        mList.clear()
        val tmp = CouponBean()
        tmp.couponName = "不使用优惠券"
        tmp.isSelected = true
        // The placeholder starts selected and holds the number of real coupons in count.
        // getCouponList and getCurrentCoupon skip every entry whose id is 0.
        tmp.count = bean.size
        mList.add(tmp)
        mList.addAll(bean)
    }

    fun getCouponList(): List<CouponBean> {
        return mList.filter { it.id != 0 }
    }

    /**
     * 获取当前选中的优惠券
     */
    fun getCurrentCoupon(): CouponBean? {
        // Entries with id 0 never count, so null means that no coupon with a non-zero id is
        // selected.
        return mList.filter { it.id != 0 && it.isSelected }.firstOrNull()
    }

    /**
     * 重置优惠券选中状态
     */
    fun resetSelectedStatus() {
        mList.forEach { it.isSelected = false }
        // Clears every flag first and then reselects only the first entry with id 0.
        mList.filter { it.id == 0 }.firstOrNull()?.apply {
            isSelected = true
        }
        mAdapter.notifyDataSetChanged()
    }

    fun setOnSelectedItemListener(l: (CouponBean) -> Unit) {
        mListener = l
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            // Zero padding and MATCH_PARENT size make the root cover the whole screen, which the
            // root click listener depends on, and the window gets a translucent dark background.
            window.decorView.setPadding(0, 0, 0, 0)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.CENTER
            window.attributes = attributes
            val backgroundColor = Color.parseColor("#7E000000")
            window.setBackgroundDrawable(ColorDrawable(backgroundColor))
        }
        return dialog
    }

    private class MyAdapter : BaseQuickAdapter<CouponBean, MyViewHolder>(R.layout.item_rv_coupon_choose) {
        override fun convert(holder: MyViewHolder, item: CouponBean) {
            holder.viewBinding.tvName.text = item.couponName.format()
            holder.viewBinding.tvExpiredDate.visibility = if (item.couponTermEnd.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            holder.viewBinding.tvExpiredDate.text = "有效期截止至：${item.couponTermEnd}".format()
            // The icon's enabled flag is the inverse of the selection, so selected rows show the
            // icon in its disabled state.
            holder.viewBinding.ivIcon.isEnabled = !item.isSelected
        }

        init {
            // An empty listener is registered so that the library routes item clicks to the
            // overridden setOnItemClick below.
            setOnItemClickListener { _, _, _ ->
            }
        }

        override fun setOnItemClick(v: View, position: Int) {
            // Clears all flags before setting the clicked one, so only that item stays selected.
            // super is not called, so the empty listener never runs.
            data.forEach { it.isSelected = false }
            data[position].isSelected = true
            notifyDataSetChanged()
        }

        /**
         * 获取当前选中的item
         */
        fun getSelectedItem(): CouponBean {
            return data.first { it.isSelected }
        }
    }

    private class MyViewHolder(view: View) : BaseViewHolder(view) {
        var viewBinding = ItemRvCouponChooseBinding.bind(itemView)
    }
}
