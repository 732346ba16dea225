/*
 * Pages through first-level friends for a screen: refresh restarts at page 1, and loadMore asks
 * for the next page unless the end has been reached. Each successful response replaces the
 * published list and count rather than appending to them. The page counter and the no-more-data
 * flag are shared state that only a successful response with a list moves forward.
 */
package com.norritro.hhyb.business.invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.data_core.exceptions.ClientException
import com.norritro.hhyb.R
import com.norritro.hhyb.entity.FirstFriend
import decoder.StringDecoder
import app.invite.FirstFriendsUseCase

class FriendsViewModel : BaseViewModel() {
    private var page = 1

    /**
     * Starting at false lets the first loadMore request a page instead of reporting the end.
     */
    private val mutableNoMoreData = MutableLiveData<Boolean>().apply {
        value = false
    }
    val noMoreData: LiveData<Boolean> = mutableNoMoreData

    private val count: MutableLiveData<Int> = MutableLiveData()
    val countData: LiveData<Int> = count

    private val friends: MutableLiveData<List<FirstFriend>> = MutableLiveData()
    val friendsData: LiveData<List<FirstFriend>> = friends

    val friendCase: FirstFriendsUseCase by lazy {
        FirstFriendsUseCase(InviteRepository.Share.getRepository())
    }

    fun refresh() {
        page = 1
        requestFriends()
    }

    fun loadMore() {
        // The LiveData value is nullable, so a null flag falls through to a refresh.
        when (noMoreData.value) {
            false -> requestFriends(page)
            true -> handleError(ClientException(4244, getString(R.string.warn_load_more_no_more_data)))
            else -> refresh()
        }
    }

    /**
     * The page default reads the field, so after two successful loads this asks for page 3 with
     * size 10.
     */
    fun requestFriends(
        page: Int = this.page,
        size: Int = 10,
        type: Int = 2
    ) {
        val params = HashMap<String, Any>()
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = page
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = size
        params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = type
        friendCase(params, viewModelScope) {
            it.fold(::handleError) { result ->
                result.friendList?.run {
                    friends.value = this
                    count.value = this.size
                    // fewer items than requested means the last page was reached
                    mutableNoMoreData.value = this.size < size
                    // The qualified name is needed because the page parameter shadows the field;
                    // incrementing only here means a failed call retries the same page.
                    this@FriendsViewModel.page += 1
                }
                result
            }
        }
    }

}
