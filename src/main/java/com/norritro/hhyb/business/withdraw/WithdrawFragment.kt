/*
 * A withdrawal screen where the user picks one product from a three-column grid and exchanges it
 * against a coin balance. On each resume the view model is asked for data, and the observer in
 * observeData copies the returned balance and product list into fragment fields and refreshes the
 * adapter. Item taps go through selectItem, which keeps the selected index and the matching
 * Product.selected flag in step, while bindProductItem paints each cell from that flag. The
 * withdraw button checks the selection and compares the product's gold against the balance before
 * asking the view model to withdraw that product's id.
 */
package com.norritro.hhyb.business.withdraw

import analytics.AnalyticsReporter
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.util.NumberFormatter
import decoder.StringDecoder
import app.util.ViewClickThrottle
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.ClickUtils
import com.dreamlin.utils.SpanUtils
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.common.extension.formatInt
import com.norritro.hhyb.databinding.FragmentWithdrawBinding
import com.norritro.hhyb.entity.Product

class WithdrawFragment : VMFragment<FragmentWithdrawBinding, WithdrawViewModel>() {
    /**
     * The adapter is given this same list, so it is changed in place and the adapter is notified
     * rather than given a new list.
     */
    private val items: MutableList<Product> = mutableListOf()
    private lateinit var adapter: BaseAdapter<Product>

    /**
     * Stays 0 until the first data with an amount arrives, so before that any product with
     * positive gold is refused in exchangeItem.
     */
    private var balance = 0 // 余额

    private val selectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    private val unselectedTextColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    /**
     * -1 means no selection; otherwise it is the index in items of the product whose selected flag
     * is true.
     */
    private var selectedPosition = -1

    override fun getLayoutId(): Int = R.layout.fragment_withdraw

    override fun getViewModelClass(): Class<WithdrawViewModel> = WithdrawViewModel::class.java

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onInit() {
        // 上报数据
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 设置标题
        binding.header.title.text = getString(R.string.withdraw)

        // 设置返回按钮点击事件
        ViewClickThrottle.setThrottledClickListener(binding.header.backView) { close() }

        // 设置点击事件
        binding.tvRecord.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Both clicks are routed to onClick below through the fragment itself.
        binding.tvRecord.setOnClickListener(this)
        binding.btnWithdraw.setOnClickListener(this)

        // 设置RecyclerView
        val gridLayoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.layoutManager = gridLayoutManager
        adapter = BaseAdapter(R.layout.item_withdraw_product)
        adapter.setData(items)

        adapter.setOnItemClick { position, view, data ->
            selectItem(position, view, data)
        }

        adapter.setOnBind { holder, data ->
            bindProductItem(holder, data)
        }

        binding.recyclerView.adapter = adapter

        // 监听数据更新
        observeData()
    }

    /**
     * 监听数据更新
     */
    private fun observeData() {
        viewModel.withdrawDataLiveData.observe(this) { data ->
            // 更新余额
            data.amount?.let {
                balance = it
                binding.tvBalance.text =
                    NumberFormatter.toSpannableCurrency(NumberFormatter.formatLong(balance.toLong()), 16)
            }

            // 更新选项列表
            data.itemList?.let {
                items.clear()
                // Clearing the index with the list keeps it from pointing into the replaced
                // products.
                selectedPosition = -1
                items += it
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 绑定 product item view
     */
    private fun bindProductItem(holder: BaseAdapter.BaseViewHolder<Product>, product: Product) {
        // 按钮
        val btn = holder.getView<TextView>(R.id.btn)

        // When gold is null the button text is not set here.
        product.gold?.toInt()?.let { coin ->
            SpanUtils.with(btn).apply {
                append(coin.formatInt())
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }.create()
        }

        if (product.selected) {
            btn?.setBackgroundResource(R.mipmap.bg_withdraw_product_selected)
            btn?.setTextColor(selectedTextColor)
        } else {
            btn?.setBackgroundResource(R.mipmap.bg_withdraw_product_unselected)
            btn?.setTextColor(unselectedTextColor)
        }
    }

    /**
     * 选中item
     */
    private fun selectItem(position: Int, view: View, product: Product) {
        if (ClickUtils.isFastClick()) return
        // An out-of-range tap, or a tap on the already selected item, returns without change, so a
        // selection is never toggled off.
        if (position < 0 || position >= items.size || position == selectedPosition) return

        // 如果之前存在选中的，并且之前跟现在的不一致，取消之前的选中状态
        val size = items.size
        // For example, selecting 2 after 0 clears item 0 and redraws it, then marks item 2, so
        // only those two cells are rebound.
        if (selectedPosition in 0..<size) {
            items[selectedPosition].selected = false
            adapter.notifyItemChanged(selectedPosition)
        }

        // 选中当前item
        items[position].selected = true
        adapter.notifyItemChanged(position)
        selectedPosition = position
    }

    /**
     * 兑换item
     */
    private fun exchangeItem(position: Int) {
        // A product with null gold sends no request and shows no message. With balance 500, gold
        // 1000 shows a message and returns, while gold 300 calls withdraw.
        items[position].gold?.toInt()?.let { coin ->
            if (balance < coin) {
                Toast show StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }

            // 发起兑换请求
            viewModel.withdraw(items[position].id)
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.leftView, R.id.header_back -> close()

            R.id.header_action, R.id.tvRecord ->
                startFragment(WithdrawRecordFragment::class.java.name, { WithdrawRecordFragment() }, addToBackStack = false)

            R.id.btnWithdraw -> {
                // The range check also rejects the -1 left after a data reload.
                if (selectedPosition in 0..<items.size) {
                    exchangeItem(selectedPosition)
                } else {
                    Toast show StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Data is fetched again on every resume, and the observer then replaces the list and drops
        // any selection.
        viewModel.listData()
    }
}
