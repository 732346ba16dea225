/*
 * Runs a version check through CheckVersionUseCase on viewModelScope. A successful
 * VersionCheckEntity is published to versionLiveData, and errors go to the inherited handleError.
 * The three private function classes form the callback chain: CheckVersionResult folds the Either
 * into CheckVersionError for the left side or into CheckVersionSuccess for the right.
 */
package com.norritro.hhyb.business.update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dreamlin.base.vm.BaseViewModel
import com.dreamlin.data_core.functional.Either
import com.norritro.hhyb.common.repository.CommonRepository
import com.norritro.hhyb.entity.VersionCheckEntity
import app.version.CheckVersionUseCase

class VersionCheckViewModel : BaseViewModel() {

    val versionLiveData = MutableLiveData<VersionCheckEntity>()

    /**
     * Built on first use, so the repository is only fetched when checkVersion is first called.
     */
    private val versionCase by lazy { CheckVersionUseCase(CommonRepository.Share.getRepository()) }

    fun checkVersion() {
        versionCase(Unit, viewModelScope, CheckVersionResult(this))
    }

    private class CheckVersionError(private val model: VersionCheckViewModel) : (Exception) -> Unit {
        override fun invoke(error: Exception) {
            model.handleError(error)
        }
    }

    private class CheckVersionSuccess(private val model: VersionCheckViewModel) :
        (VersionCheckEntity) -> VersionCheckEntity {
        /**
         * Returns the entity unchanged so the fold has a value, and posts it to versionLiveData as
         * a side effect.
         */
        override fun invoke(entity: VersionCheckEntity): VersionCheckEntity {
            return entity.also {
                model.versionLiveData.value = entity
            }
        }
    }

    private class CheckVersionResult(private val model: VersionCheckViewModel) :
        (Either<Exception, VersionCheckEntity>) -> Unit {
        override fun invoke(result: Either<Exception, VersionCheckEntity>) {
            result.fold(CheckVersionError(model), CheckVersionSuccess(model))
        }
    }
}
