/*
 * Like the outer handler, it serves directly as a (Throwable) -> Unit callback.
 */
package com.norritro.hhyb.common.utils

/**
 * @description : 扫描内部异常处理器，异常被忽略
 */
class ScanFileInnerErrorHandler : (Throwable) ->Unit {
    override fun invoke(throwable: Throwable) {
    }
}
