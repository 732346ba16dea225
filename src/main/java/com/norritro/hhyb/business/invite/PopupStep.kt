/*
 * Shows a step-reward invite popup. onInit reads a StepReward, a progress count and an amount from
 * the fragment arguments, then fills in the progress text, two styled limit lines and, when the
 * reward's firstRange has at least two entries, a range text built from the amount. The same three
 * values are written to the saved-state bundle under the companion ARG_ keys and read back in
 * onViewStateRestored. The confirm and close clicks both end in close().
 */
package com.norritro.hhyb.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.norritro.hhyb.R
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.SpanUtils
import com.norritro.hhyb.common.extension.formatInt
import com.norritro.hhyb.databinding.PopupStepBinding
import com.norritro.hhyb.entity.StepReward
import decoder.StringDecoder

class PopupStep : BaseFragment<PopupStepBinding>() {

    private var stepReward: StepReward? = null
    private var progress = 0
    private var amount = 0
    override fun getLayoutId(): Int = R.layout.popup_step

    override fun onInit() {
        val header = binding.content.ivHeader
        // Setting the height alone does not resize the view; the requestLayout call after it
        // applies the new height.
        header.layoutParams.height = header.resources.getDimension(R.dimen.popup_invite_header).toInt()
        header.requestLayout()
        binding.content.tvTitle.text = getString(R.string.invite_title_step)
        binding.content.btnClose.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        // If an argument is missing, stepReward stays null and progress and amount fall back to 0.
        stepReward = arguments?.getParcelable(ARG_STEP_REWARD)
        progress = arguments?.getInt(ARG_PROGRESS, 0) ?: 0
        amount = arguments?.getInt(ARG_AMOUNT, 0) ?: 0
        // If stepReward is null, this whole block is skipped and the texts keep their layout
        // defaults.
        stepReward?.run {
            // One colour is parsed here and shared by the number spans of both limit lines.
            val specFontColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            binding.tvProgress.text = getString(R.string.invite_popup_step_progress, progress)
            // Each setFontSize and setForegroundColor call styles the segment appended just before
            // it. The limit number gets size 18 and the segment after it size 16, both in
            // specFontColor, while the leading segment keeps the view's style.
            SpanUtils.with(binding.tvFirstLimit).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(firstLimit.formatInt()).setFontSize(18, true).setForegroundColor(specFontColor)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).setFontSize(16, true).setForegroundColor(specFontColor)
                .appendImage(R.mipmap.icon_widget_arrow_right, 2)
                .create()

            SpanUtils.with(binding.tvSecondLimit).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(secondLimit.formatInt()).setFontSize(18, true).setForegroundColor(specFontColor).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .setFontSize(16, true).setForegroundColor(specFontColor)
                .create()
            // Only the size of firstRange is checked; its entries are not read.
            if (firstRange.size >= 2) {
                // The amount is scaled down by 10000 before formatting; for example, 25000 becomes
                // 2.5f, which is passed as the format argument.
                amount.toFloat().div(10000f).run {
                    binding.tvRange.text = getString(
                        R.string.invite_popup_step_range,
                        String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this)
                    )
                }
            }
        }
    }


    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            R.id.btn_confirm, R.id.iv_close -> close()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The same keys as the arguments are used, so one set of names covers both creation and
        // recreation.
        outState.putParcelable(ARG_STEP_REWARD, stepReward)
        outState.putInt(ARG_PROGRESS, progress)
        outState.putInt(ARG_AMOUNT, amount)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is null on first creation, so the values read from the arguments are kept.
        if (savedInstanceState != null) {
            stepReward = savedInstanceState.getParcelable(ARG_STEP_REWARD)
            progress = savedInstanceState.getInt(ARG_PROGRESS, 0)
            amount = savedInstanceState.getInt(ARG_AMOUNT, 0)
        }
    }

    /**
     * These keys are shared by whoever builds the arguments and by the state save and restore.
     */
    companion object {
        @JvmField
        val ARG_STEP_REWARD: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val ARG_PROGRESS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val ARG_AMOUNT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
