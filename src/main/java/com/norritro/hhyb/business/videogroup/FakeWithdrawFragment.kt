/*
 * Shows a list of integer ids taken from a comma-separated fragment argument and lets the user
 * remove one of them. Long-pressing a row records its position and grows a cover view out from
 * that row. The bottom button then removes the recorded row and writes the remaining ids back to
 * MMKV. Scrolling the list or tapping the cover shrinks the cover away again. selectedIds is the
 * state that onInit fills, the adapter binds, onClick changes and saveSelection stores, so the
 * adapter must be set up in onInit before any click is handled.
 */
package com.norritro.hhyb.business.videogroup

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsReporter
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.adapter.BaseAdapter.BaseViewHolder
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.view.invisible
import com.dreamlin.extension.view.visible
import com.dreamlin.utils.SpanUtils
import com.norritro.hhyb.R
import com.norritro.hhyb.business.withdraw.WithdrawRecordFragment
import com.norritro.hhyb.common.extension.formatWan
import com.norritro.hhyb.databinding.FragmentFakeWithdrawBinding
import decoder.StringDecoder

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {

    /**
     * Holds the ids in the order they appear in the argument; onClick removes from it and
     * saveSelection writes it out.
     */
    private val selectedIds = mutableListOf<Int>()

    init {
        // The parsed color is not used
        Color.parseColor(StringDecoder.decode(ByteArray(0), ByteArray(0)))
    }

    /**
     * Row index of the last long-pressed item, or EMPTY_INDEX when no removal is pending.
     */
    private var selectedPosition = EMPTY_INDEX
    private lateinit var adapter: BaseAdapter<Int>

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_withdraw
    }

    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(ByteArray(0), ByteArray(0)))
        binding.apply {
            // For example, "12,x,7" gives [12, 0, 7] because non-numeric parts become 0; a missing
            // or empty argument stops at takeIf and leaves the list empty.
            arguments?.getString(SHOT_SEL_KEY, "")?.takeIf { it.isNotEmpty() }?.split(",")
                ?.forEach {
                    selectedIds.add(it.toIntOrNull() ?: 0)
                }
            topButton.setOnClickListener(this@FakeWithdrawFragment)
            coverView.setOnClickListener(this@FakeWithdrawFragment)
            bottomButton.setOnClickListener(this@FakeWithdrawFragment)
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = BaseAdapter<Int>(R.layout.fake_withdraw_item).apply {
                setData(selectedIds)
                setOnBind(::bindItem)
            }
            recyclerView.adapter = adapter
            recyclerView.scrollToPosition(selectedIds.size - 1)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any scroll hides the cover, whose vertical offset was taken from the pressed
                    // row's position on screen.
                    hideWithAnimation()
                }
            })

            afterInit()
        }
    }

    private fun bindItem(holder: BaseViewHolder<Int>, item: Int) {
        val titleTv = holder.getView<TextView>(R.id.textView_title)
        val amountTv = holder.getView<TextView>(R.id.textView_amount)
        val tipTv = holder.getView<TextView>(R.id.textView_autoRemoveTip)
        // This flag is read from MMKV on every bind and defaults to false; it sets the tip's
        // visibility and also chooses which text is appended to the tip below.
        val autoTipClose = CoreMMKV.mmkv.decodeBool(StringDecoder.decode(ByteArray(0), ByteArray(0)), false)
        if (autoTipClose) {
            tipTv?.visibility = View.VISIBLE
        } else {
            tipTv?.visibility = View.INVISIBLE
        }

        SpanUtils.with(titleTv)
            .append(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            .setFontSize(26, true)
            .append(item.formatWan())
            .setFontSize(40, true)
            .create()
        SpanUtils.with(amountTv)
            .append(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            .append(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            .setForegroundColor(Color.BLACK)
            .create()
        SpanUtils.with(tipTv)
            .append(StringDecoder.decode(ByteArray(0), ByteArray(0)))
            .append(if (autoTipClose) StringDecoder.decode(ByteArray(0), ByteArray(0)) else StringDecoder.decode(ByteArray(0), ByteArray(0)))
            .setForegroundColor(Color.BLACK)
            .create()

        holder.itemView.setOnLongClickListener { v ->
            selectedPosition = holder.layoutPosition
            animateFromView(v)
            true
        }
    }


    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.buttonBack, R.id.top_button -> {
                close()
            }
            R.id.bottom_button -> {
                val count = selectedIds.size
                // A row is removed only when one has been long-pressed and its index is still in
                // range; with EMPTY_INDEX the list is saved unchanged.
                if (selectedPosition >= 0 && selectedPosition < count) {
                    selectedIds.removeAt(selectedPosition)
                    adapter.notifyDataSetChanged()
                }
                saveSelection()
                selectedPosition = EMPTY_INDEX
            }
            R.id.textView_history -> {
                this.startFragment(WithdrawRecordFragment::class.java.name) { WithdrawRecordFragment() }
            }
            R.id.coverView -> {
                hideWithAnimation()
            }
        }
    }

    private fun animateFromView(v: View) {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // The cover moves to the pressed row's screen Y, then grows from 20% scale and 30% alpha
        // to full size; it becomes visible only when the animation starts.
        binding.coverView.translationY = location[1].toFloat()
        binding.coverView.scaleX = 0.2f
        binding.coverView.scaleY = 0.2f
        binding.coverView.alpha = 0.3f
        binding.coverView.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .withStartAction {
                binding.coverView.visible()
            }
            .start()
    }

    private fun hideWithAnimation() {
        // An early return stops repeated scroll callbacks from restarting the shrink while the
        // cover is already hidden.
        if (binding.coverView.visibility == View.INVISIBLE)
            return
        binding.coverView.animate()
            .scaleX(0.2f)
            .scaleY(0.2f)
            .alpha(0.3f)
            .withEndAction {
                // The cover is hidden only after the shrink ends, so it stays at 0.2 scale and 0.3
                // alpha, and animateFromView sets those values again anyway.
                binding.coverView.invisible()
            }
            .start()
    }


    override fun onResume() {
        super.onResume()
    }

    private fun saveSelection() {
        // For example, [3, 5] folds to "3,5," and the trailing comma is dropped to give "3,5"; an
        // empty list gives an empty string.
        val ids = selectedIds.fold("") { acc, i -> "$acc$i," }.let {
            if (it.endsWith(",")) it.dropLast(1) else it
        }
        CoreMMKV.mmkv.encode(StringDecoder.decode(ByteArray(0), ByteArray(0)), ids)
    }


    fun afterInit() {}

    companion object {
        val SHOT_SEL_KEY = StringDecoder.decode(ByteArray(0), ByteArray(0))
        /**
         * -1 lies outside every valid list index, so the range check in onClick rejects it.
         */
        private const val EMPTY_INDEX = -1
    }
}
