/*
 * This popup is built from popup_logout. Its cancel and OK views both send clicks to one optional
 * listener, which gets the clicked view and so must check its id.
 */
package com.welderel.ui.pop

import android.content.Context
import android.view.View
import com.welderel.R
import com.welderel.app.misc.OnViewClickListener
import razerdp.basepopup.BasePopupWindow

class LogoutPopup(context: Context) : BasePopupWindow(context), View.OnClickListener {
    private var mOnViewClickListener: OnViewClickListener? = null

    init {
        // The content view is set first so the lookups below can find tv_cancel and tv_ok.
        setContentView(onCreateContentView())
        findViewById()
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_logout)
    }

    override fun onClick(v: View) {
        // Clicks are dropped until a non-null listener is set.
        mOnViewClickListener?.onClick(v)
    }

    private fun findViewById() {
        findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<View>(R.id.tv_ok).setOnClickListener(this)
    }

    fun setOnViewClickListener(onViewClickListener: OnViewClickListener?) {
        mOnViewClickListener = onViewClickListener
    }
}
