/*
 * Shows a message title and body in a dialog fragment whose window fills the screen with centered
 * gravity and is closed by its close icon. Callers set the text with setMailTitle and setMailMsg
 * before the view is created; onViewCreated copies both into the text views once, so later calls
 * do not change a dialog already shown.
 */
package com.welderel.ui.dialog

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
import com.welderel.databinding.DialogMessageDetailBinding

class MessageDetailDialog : DialogFragment() {

    private lateinit var mViewBinding: DialogMessageDetailBinding

    /**
     * Both default to empty, so an unset title or body shows blank text.
     */
    private var mMailTitle = ""
    private var mMailMsg = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated against container with attachToParent false, so root layout params are resolved
        // without adding the view to the parent here.
        mViewBinding = DialogMessageDetailBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.tvTitle.text = mMailTitle
        mViewBinding.tvDesc.text = mMailMsg
        mViewBinding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    fun setMailTitle(mailTitle: String) {
       mMailTitle = mailTitle
    }

    fun setMailMsg(mailMsg: String){
        mMailMsg = mailMsg
    }

    /**
     * Window setup matches the express info dialog except for centered gravity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            window.decorView.setPadding(0, 0, 0, 0)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            window.attributes = params

            val colorDrawable = ColorDrawable(Color.parseColor("#7E000000"))
            window.setBackgroundDrawable(colorDrawable)
        }
        return dialog
    }
}
