/*
 * Animates a prize grid by moving a highlight around its outer cells. start launches a coroutine
 * that steps mCurrentPosition every 200 ms and rebinds all items on the main thread. convert reads
 * that shared field to pick each cell's highlight, mask and background. stop resets the field to
 * -1 and cancels the coroutine.
 */
package com.welderel.ui.activity.challenge.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.welderel.R
import com.welderel.commot.utils.glide.GlideUtil
import com.welderel.model.ChallengeDetailModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrizeFetchAdapter : BaseQuickAdapter<ChallengeDetailModel.PrizeModel, BaseViewHolder>(R.layout.item_rv_fetch_prize) {
    private var mJob: Job? = null
    private var mCurrentPosition = -1

    fun start() {
        // Returns early while a coroutine exists or a cell is highlighted, so repeated calls don't
        // start a second loop.
        if (mJob != null || mCurrentPosition > -1) return
        // Grid positions visited clockwise around the centre cell (4)
        val list = intArrayOf(0, 1, 2, 5, 8, 7, 6, 3)
        mJob = GlobalScope.launch(Dispatchers.IO) {
            // i % 8 wraps around the ring, so step 9 gives list[1], which is cell 1; 1000 steps at
            // 200 ms run for about 200 seconds.
            for (i in 0..<1000) {
                mCurrentPosition = list[i % 8]
                withContext( Dispatchers.Main){
                    notifyDataSetChanged()
                }
                delay(200L)
            }
        }
    }

    fun stop() {
        mCurrentPosition = -1
        mJob?.cancel()
        mJob = null
        // Runs after the reset to -1, so every cell rebinds unmasked with its normal background.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, model: ChallengeDetailModel.PrizeModel) {
        val imageView = holder.getView<ImageView>(R.id.iv_pic)
        if (model.type == 1) {
            GlideUtil.load(context, model.prizeImage, imageView)
        } else if (model.type == -1) {
            imageView.setImageResource(model.resId)
        }
        val position = getItemPosition(model)
        val maskView = holder.getView<ImageView>(R.id.iv_mask)

        if (mCurrentPosition == position) {
            maskView.visibility = View.GONE
            imageView.setBackgroundColor(Color.parseColor("#FFC410"))
        } else {
            // While the highlight moves, every other cell except the centre is masked, and at -1
            // no cell is masked. For mCurrentPosition 2, cell 2 is lit, cell 4 stays clear and the
            // other seven are masked.
            maskView.visibility = if (mCurrentPosition > -1 && position != 4) View.VISIBLE else View.GONE
            if (position == 4) {
                imageView.setBackgroundColor(Color.parseColor("#915048"))
            } else if (position % 2 == 1) {
                imageView.setBackgroundColor(Color.parseColor("#B2645A"))
            } else {
                imageView.setBackgroundColor(Color.parseColor("#FFEDE0"))
            }
        }
    }
}
