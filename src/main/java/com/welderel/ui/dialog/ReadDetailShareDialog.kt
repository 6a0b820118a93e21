/*
 * Shows an article's cover, summary and a QR image loaded by article id in a full-screen dialog,
 * and saves that share card to the gallery as a picture. The caller passes the article through
 * setArticleBean before the view is created; onViewCreated fills the views from it, and the submit
 * button captures the card, saves it and reports the result with a toast.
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
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.welderel.commot.bean.ArticlesBean
import com.welderel.commot.utils.BitmapUtils
import com.welderel.commot.utils.ToastUtils
import com.welderel.commot.utils.glide.GlideUtil
import com.welderel.databinding.DialogReadDetailShareBinding

class ReadDetailShareDialog :DialogFragment() {
    private lateinit var mViewBinding: DialogReadDetailShareBinding
    /**
     * Must be set before onViewCreated runs, since it is read only there.
     */
    private var mArticleBean: ArticlesBean ?= null
    fun setArticleBean(data: ArticlesBean?) {
        this.mArticleBean = data
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = DialogReadDetailShareBinding.inflate(inflater,container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without an article, the views are left unfilled and the submit button gets no click
        // handler.
        val data = mArticleBean ?: return

        val cover = data.cover_url

        GlideUtil.load(requireContext(), cover, mViewBinding.ivCover)

        mViewBinding.tvContent.text = data.summary

        // The QR image is fetched from a server address built from the article id and loaded like
        // any other image.
        val url = "https://api.magazine.example/v5/articles/qrcode?id=" + data.id

        GlideUtil.load(requireContext(), url, mViewBinding.ivQrcode)

        // Only the clShareContent subtree is captured, and the saved file is named from the
        // article id.
        mViewBinding.tvSubmit.setOnClickListener {

            //获取分享内容的bitmap
            val bitmap = BitmapUtils.getViewBitmap(mViewBinding.clShareContent)

            //保存图片
            val res = BitmapUtils.saveImageToGallery(requireContext(), bitmap, data.id.toString(), true)

            // On failure the dialog stays open so the user can try again; on success it is closed
            // before the toast appears.
            if (!res) {
                ToastUtils.show("保存图片失败")
            } else {
                dismissAllowingStateLoss()
                ToastUtils.show("保存图片成功")
            }
        }
    }

    /**
     * Full-screen, centered dialog with no title and a translucent background color; unlike the
     * picker dialog, tapping outside closes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window

        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val params: WindowManager.LayoutParams = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            window.attributes = params
            // 半透明背景
            val alphaValue = Color.parseColor("#7E000000")
            window.setBackgroundDrawable(ColorDrawable(alphaValue))
        }

        return dialog
    }

}
