/*
 * Abstract holder for a friends layout: an included title layout wrapped in
 * IncludeFriendsTitleBinding, a TextView, an ImageView, a SmartRefreshLayout and a RecyclerView,
 * plus a bindable FriendsViewModel. The constructor stores the views, and the subclass implements
 * setViewModel so that storing a model also schedules a rebind.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norritro.hhyb.business.invite.FriendsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFriendsBinding extends ViewDataBinding {
    @NonNull
    public final IncludeFriendsTitleBinding mTitleBar;
    @NonNull
    public final TextView vTotalRebate;
    @NonNull
    public final ImageView ivFriendContribution;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvFriend;
    /**
     * Set by the subclass's setViewModel and read there during executeBindings; null until a model
     * is set.
     */
    @Bindable
    protected FriendsViewModel mViewModel;

    protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeFriendsTitleBinding mTitleBar,
        TextView vTotalRebate,
        ImageView ivFriendContribution,
        SmartRefreshLayout refreshLayout,
        RecyclerView rvFriend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitleBar = mTitleBar;
        this.vTotalRebate = vTotalRebate;
        this.ivFriendContribution = ivFriendContribution;
        this.refreshLayout = refreshLayout;
        this.rvFriend = rvFriend;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind; passing null
     * clears it.
     */
    public abstract void setViewModel(@Nullable FriendsViewModel viewModel);

    /**
     * Returns whatever was last set, or null before any call.
     */
    @Nullable
    public FriendsViewModel getViewModel() {
        return mViewModel;
    }
}
