/*
 * Supplies the MiddleRepository from MiddleRepository.Share.getRepository each time it is invoked.
 */
package com.norritro.hhyb.business.splash

import com.norritro.hhyb.common.repository.MiddleRepository

object MiddleRepositoryProvider : () -> MiddleRepository {
    override fun invoke(): MiddleRepository {
        return MiddleRepository.Share.getRepository()
    }
}
