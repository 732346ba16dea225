/*
 * Empty view model for the real-name screens that adds nothing to BaseViewModel.
 */
package com.norritro.hhyb.business.realname

import com.dreamlin.base.vm.BaseViewModel

class RealNameViewModel : BaseViewModel()
