// Stand-in for the maker's base library (com.dreamlin): an activity with a data-bound layout and a ViewModel.
package com.dreamlin.base.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.utils.Toast

abstract class VMActivity<B : ViewDataBinding, VM : BaseViewModel> : NoBindActivity() {

    private var _binding: B? = null

    val binding: B
        get() = checkNotNull(_binding) { "no binding for layout ${getLayoutId()}" }

    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>

    open fun onInit() {}

    open fun initData() {}

    override fun initContentView() {
        _binding = DataBindingUtil.setContentView<B>(this, getLayoutId())
        _binding?.setLifecycleOwner(this)
    }

    /** Fragments go over the data-bound layout, into the window's content view. */
    override fun getContainerId(): Int = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        viewModel.errorLiveData.observe(this) { handleFailure(it) }
        viewModel.messageLiveData.observe(this) { Toast.show(it) }
        onInit()
        initData()
    }

    internal fun ownsViewModel(vm: BaseViewModel): Boolean = this::viewModel.isInitialized && viewModel === vm
}
