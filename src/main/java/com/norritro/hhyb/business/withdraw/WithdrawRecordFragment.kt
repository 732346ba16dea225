/*
 * Shows the user's withdrawal history as a list with pull-to-refresh. onInit sets up the title
 * bar, the recycler view and its adapter over `records`, registers the observer, and then asks the
 * view model for the first load. Each later pull calls listRecord again. Every emission of
 * recordsLiveData is merged into `records` in a way that depends on the refresh layout's current
 * state, and the adapter is notified afterwards. bindRecordItem fills each row from one
 * WithdrawRecord.
 */
package com.norritro.hhyb.business.withdraw

import android.view.View
import android.widget.TextView
import analytics.AnalyticsReporter
import decoder.StringDecoder
import androidx.recyclerview.widget.LinearLayoutManager
import com.norritro.hhyb.R
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.VMFragment
import com.norritro.hhyb.databinding.FragmentWithdrawRecordBinding
import com.norritro.hhyb.entity.WithdrawRecord
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawRecordFragment : VMFragment<FragmentWithdrawRecordBinding, WithdrawViewModel>() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * observeRecords changes this list in place and then notifies the adapter, which was given
     * this list in onInit.
     */
    private val records: MutableList<WithdrawRecord> = mutableListOf()
    lateinit var adapter: BaseAdapter<WithdrawRecord>
    private val decimalFormat = DecimalFormat(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    ).apply {
        roundingMode = RoundingMode.HALF_DOWN
    }

    override fun getLayoutId(): Int = R.layout.fragment_withdraw_record

    override fun getViewModelClass(): Class<WithdrawViewModel> = WithdrawViewModel::class.java

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        binding.titleBar.tvTitle.text = getString(R.string.ydcp_m11)
        binding.titleBar.ivClose.setOnClickListener(this)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = BaseAdapter<WithdrawRecord>(R.layout.rv_item_withdraw_record).apply {
            setData(records)
            setOnBind { baseViewHolder, item ->
                bindRecordItem(baseViewHolder, item)
            }
        }
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { viewModel.listRecord() }
        binding.refreshLayout.setEnableLoadMore(false)

        // The observer is registered before the first listRecord call, so the first result goes
        // through the same merge logic as any refresh.
        observeRecords()
        viewModel.listRecord()
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            // Any of these three ids closes the screen.
            R.id.iv_close, R.id.close_icon, R.id.iv_back -> close()
        }
    }

    fun observeRecords() {
        viewModel.recordsLiveData.observe(this) { list ->
            when (binding.refreshLayout.state) {
                // The Loading state means a load-more is in progress, so new rows are appended
                // after the existing ones. For example, with 10 rows and 5 new ones, the insert
                // starts at position 10 with a count of 5. An empty list adds nothing, but loading
                // is still finished.
                RefreshState.Loading -> {
                    if (list.isNotEmpty()) {
                        val startPosition = records.size
                        records.addAll(list)
                        adapter.notifyItemRangeInserted(startPosition, list.size)
                    }
                    binding.refreshLayout.finishLoadMore(100)
                }
                else -> {
                    if (list.isEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                        records.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.emptyView.visibility = View.INVISIBLE
                        records.clear()
                        records.addAll(list)
                        adapter.notifyDataSetChanged()
                    }
                    // finishRefresh is called only during a pull-to-refresh, so the initial load
                    // does not call it.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) binding.refreshLayout.finishRefresh(100)
                }
            }
        }
    }

    fun bindRecordItem(holder: BaseAdapter.BaseViewHolder<WithdrawRecord>, item: WithdrawRecord) {
        val titleView = holder.getView(R.id.tv_title) as TextView?
        val timeView = holder.getView(R.id.tv_time) as TextView?
        val amountView = holder.getView(R.id.tv_amount) as TextView?
        item.amount?.let {
            // The amount is stored in hundredths, so 1250 becomes 12.5 before it is formatted with
            // the view model's amountFormat and prefixed with "+".
            val amount = it / 100.0f
            amountView?.text = "+" + viewModel.amountFormat.format(amount) + ""
        }

        item.createTime?.let { createTime ->
            timeView?.let {
                try {
                    // Only the text before the first space is shown. split always returns at least
                    // one element, so a value without a space is shown whole.
                    it.text = createTime.split(' ')[0]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
