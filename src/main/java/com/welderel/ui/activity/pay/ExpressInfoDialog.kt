/*
 * Shows an order's shipping details in a dialog fragment: product image, status text, carrier and
 * waybill number. The caller passes the order through setOrderModel, which must happen before the
 * view is created, because onViewCreated reads the field once and fills the views from it.
 * onCreateDialog sizes the window to the full screen with bottom gravity and replaces its
 * background, and both the close icon and the submit button only dismiss the dialog.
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
import androidx.fragment.app.DialogFragment
import com.welderel.commot.utils.glide.GlideUtil
import com.welderel.databinding.DialogExpressInfoBinding
import com.welderel.model.OrderModel

class ExpressInfoDialog : DialogFragment() {

    private var mOrderModel: OrderModel? = null

    private lateinit var mViewBinding: DialogExpressInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DialogExpressInfoBinding.inflate(inflater)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding.btnSubmit.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Listeners are attached before this early return so the dialog can still be closed when
        // no order was set.
        val orderModel = mOrderModel ?: return

        GlideUtil.load(requireContext(), orderModel.getSingleImage(), mViewBinding.ivPic)

        mViewBinding.tvStatus.text = orderModel.getOrderStatusText()
        // A null carrier or waybill number shows the label followed by "--".
        mViewBinding.tvSource.text =
            String.format("承运来源 %s", orderModel.expressCompany ?: "--")
        mViewBinding.tvNumber.text =
            String.format("运单编号 %s", orderModel.expressNo ?: "--")
    }


    fun setOrderModel(model: OrderModel) {
        mOrderModel = model
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            // Zero decor padding lets the MATCH_PARENT size reach the screen edges.
            window.decorView.setPadding(0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params

            val colorDrawable = ColorDrawable(Color.parseColor("#7E000000"))
            window.setBackgroundDrawable(colorDrawable)
        }
        return dialog
    }

}
