package com.norritro.hhyb.business.withdraw

import analytics.AnalyticsReporter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.SpanUtils
import com.norritro.hhyb.R
import com.norritro.hhyb.common.extension.formatWan
import com.norritro.hhyb.databinding.FragmentFakeWithdrawBinding
import decoder.StringDecoder

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {

    companion object {
        @JvmField
        val ARG_AMOUNTS = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var adapter: BaseAdapter<Int>
    private val amounts = mutableListOf<Int>()

    private val yellowColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    override fun getLayoutId(): Int {
        return R.layout.fragment_fake_withdraw
    }

    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.let { binding ->

            arguments?.getString(ARG_AMOUNTS, "")?.split(',')?.forEach {
                amounts.add(it.toIntOrNull() ?: 0)
            }
            
            binding.backButton.setOnClickListener(this@FakeWithdrawFragment)
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            
            val bindPayAdapter = BaseAdapter<Int>(R.layout.item_fake_withdraw_list)
            bindPayAdapter.setData(amounts)
            bindPayAdapter.setOnBind { holder, amount ->
                bindItemView(holder, amount)
            }
            this@FakeWithdrawFragment.adapter = bindPayAdapter
            binding.recyclerView.adapter = adapter
            binding.recyclerView.scrollToPosition(amounts.size - 1)
            onInitDone()
        }
    }

    private fun bindItemView(holder: BaseAdapter.BaseViewHolder<Int>, amount: Int) {
        val tvText1 = holder.getView(R.id.tv_text1) as TextView
        val status = holder.getView(R.id.status) as TextView
        val tvDescription = holder.getView(R.id.tv_description) as TextView

        // 配置第一个TextView - 提现金额
        SpanUtils.with(tvText1)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setFontSize(26, true)
            .append(amount.formatWan())
            .setFontSize(40, true)
            .create()

        // 配置状态TextView
        SpanUtils.with(status)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.BLACK)
            .create()

        // 配置描述TextView
        SpanUtils.with(tvDescription)
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .setForegroundColor(Color.BLACK)
            .create()
    }

    private fun onInitDone() {

    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btn_withdraw, R.id.back_button -> {
                close()
            }
            R.id.btn_look_withdraw -> {
                // 跳转到历史提现页
                startFragment(WithdrawRecordFragment::class.java.name, { WithdrawRecordFragment() })
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
