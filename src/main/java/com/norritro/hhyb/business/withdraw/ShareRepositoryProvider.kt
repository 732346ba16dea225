/*
 * Supplies a new WithdrawRepository.Network each time this object is invoked as a function.
 */
package com.norritro.hhyb.business.withdraw

object ShareRepositoryProvider : (()-> WithdrawRepository.Network) {
    override fun invoke(): WithdrawRepository.Network {
        return WithdrawRepository.Network()
    }
}
