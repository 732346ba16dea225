/*
 * Shows a paged list of friends inside a pull-to-refresh layout, with a total value passed in
 * through the fragment arguments. onInit moves the title bar below the status bar, sets up the
 * RecyclerView with a BaseAdapter that reads the friends list and renders each row through
 * bindFriend, then starts the first refresh on the view model. Each friendsData emission is read
 * against the refresh layout's current state: during load-more it is appended, and otherwise it
 * replaces the whole list and toggles an empty-state image. The observer is attached before that
 * first refresh call.
 */
package com.norritro.hhyb.business.invite

import analytics.AnalyticsReporter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import decoder.StringDecoder
import com.dreamlin.base.adapter.BaseAdapter
import com.dreamlin.base.glide.GlideApp
import com.dreamlin.base.ui.VMFragment
import com.dreamlin.common.AlienScreeUtils
import com.dreamlin.extension.showMessage
import com.dreamlin.utils.TimeUtils
import com.dreamlin.widget.ItemDecoration
import com.dreamlin.widget.radius.RadiusImageView
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.FragmentFriendsBinding
import com.norritro.hhyb.entity.FirstFriend
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * @Description : 好友贡献
 */
class FriendsFragment : VMFragment<FragmentFriendsBinding, FriendsViewModel>() {

    companion object {
        val ARGUMENT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * HALF_DOWN rounds a value lying exactly halfway between two results toward zero. For example,
     * 2.5 becomes 2 when no decimals are kept.
     */
    private val decimalFormat = DecimalFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply { roundingMode = RoundingMode.HALF_DOWN }
    /**
     * The list given to the adapter in onInit. observeFriends changes it in place and then calls
     * the adapter's notify methods.
     */
    private val friends = mutableListOf<FirstFriend>()

    lateinit var adapter: BaseAdapter<FirstFriend>

    private val colorStatusZero = Color.BLACK
    private val colorStatusOther = Color.BLACK

    override fun getLayoutId(): Int {
        return R.layout.fragment_friends
    }

    override fun getViewModelClass(): Class<FriendsViewModel> {
        return FriendsViewModel::class.java
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun onInit() {
        binding.apply {
            AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Push the title bar below the status bar / notch
            activity?.let {
                // Reassigning layoutParams makes the view pick up the changed top margin.
                mTitleBar.clTitleBarLayout.layoutParams =
                    (mTitleBar.clTitleBarLayout.layoutParams as? ConstraintLayout.LayoutParams)
                        ?.apply {
                            topMargin = AlienScreeUtils.getStatusBarHeight(it)
                        }
            }
            mTitleBar.tvTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mTitleBar.clTitleBarLayout.setOnClickListener(this@FriendsFragment)

            // The total is shown only when the argument is present. Otherwise vTotalRebate keeps
            // its text from the layout.
            arguments?.getString(ARGUMENT_KEY)?.let {
                vTotalRebate.text = it
            }

            rvFriend.let {
                val itemDecoration = ItemDecoration()
                itemDecoration.setDividerColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                it.addItemDecoration(itemDecoration)
                it.setHasFixedSize(true)
                it.layoutManager = LinearLayoutManager(context)
                adapter =
                    BaseAdapter<FirstFriend>(R.layout.item_friends).apply {
                        setData(friends)
                        setOnBind(this@FriendsFragment::bindFriend)
                    }
                it.adapter = adapter
            }

            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // When the view model reports no more data, no request is made. The load-more
                    // animation is closed here, after a 100 ms delay, because no friendsData
                    // emission will come to close it.
                    if (this@FriendsFragment.viewModel.noMoreData.value == true) {
                        this@FriendsFragment.showMessage(R.string.no_more_data)
                        refreshLayout.finishLoadMore(100)
                    } else {
                        this@FriendsFragment.viewModel.loadMore()
                    }
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    this@FriendsFragment.viewModel.refresh()
                }
            })
            observeFriends()
            this@FriendsFragment.viewModel.refresh()
        }
    }

    /**
     * The refresh layout's state decides how a result is applied. Loading means a load-more page:
     * it is appended, and only the new range is notified. Any other state means a full refresh:
     * the list is replaced, and ivFriendContribution is shown only when the result is empty.
     */
    fun observeFriends() {
        viewModel.friendsData.observe(this) {
            val refreshLayout = binding.refreshLayout
            when (refreshLayout.state) {
                RefreshState.Loading -> {
                    // An empty page leaves the list untouched, but the load-more animation is
                    // still finished.
                    if (it.isNotEmpty()) {
                        // The insert position is the old size. For example, 20 shown items plus 10
                        // new ones notifies positions 20 to 29.
                        val position = friends.size
                        friends.addAll(it)
                        adapter.notifyItemRangeInserted(position, it.size)
                    }
                    refreshLayout.finishLoadMore(100)
                }
                else -> {
                    if (it.isEmpty()) {
                        binding.ivFriendContribution.visibility =
                            View.VISIBLE
                        friends.clear()
                        adapter.notifyDataSetChanged()
                    } else {
                        binding.ivFriendContribution.visibility =
                            View.INVISIBLE
                        friends.clear()
                        friends.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                    // finishRefresh is only called when a pull-to-refresh is running. This covers
                    // the first load from onInit, which may arrive in another state.
                    if (refreshLayout.state == RefreshState.Refreshing) {
                        refreshLayout.finishRefresh(100)
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Both the back button and the whole title bar area close the fragment.
            R.id.btnBack, R.id.cl_titleBarLayout -> close()
            else -> {}
        }
    }

    fun bindFriend(holder: BaseAdapter.BaseViewHolder<FirstFriend>, friend: FirstFriend) {
        val ivMyFriendHead = holder.getView<RadiusImageView>(R.id.iv_my_friend_head)
        val status = holder.getView<TextView>(R.id.tv_friends_status)
        val contributionTime = holder.getView<TextView>(R.id.tv_contribution_time)
        // Views are looked up by id and may be null, so each one is only set when it is found.
        ivMyFriendHead?.let {
            GlideApp.with(this)
                .load(friend.prenticeImg)
                .placeholder(R.mipmap.icon_card_no_data)
                .into(ivMyFriendHead)
        }
        // The creation time is written only when millis2String returns a non-null string.
        TimeUtils.millis2String(friend.createTime, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?.let {
                holder.setText(R.id.tv_friend_create_time, it)
            }
        var name =
            friend.prenticeName?:""
        // Show at most five characters of the name
        if (name.length > 5) {
            name = name.substring(0, 5) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        contributionTime?.text = name
        status?.let {
            // Status 0 gets one label and color; every other status value gets the second pair.
            it.text = if (friend.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.setTextColor(if (friend.status == 0) colorStatusZero else colorStatusOther)
        }
        // The tribute value goes through decimalFormat, so it follows the HALF_DOWN rounding set
        // above.
        holder.setText(R.id.tv_friends_status_contribution_tag, "${decimalFormat.format(friend.getTributeValue())}" + "")
    }

}
