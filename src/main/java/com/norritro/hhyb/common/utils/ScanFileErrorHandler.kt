/*
 * An instance can be passed wherever a (Throwable) -> Unit callback is accepted.
 */
package com.norritro.hhyb.common.utils

/**
 * @description : 扫描文件的外层异常处理器，异常被忽略
 */
class ScanFileErrorHandler : (Throwable)->Unit{
    override fun invoke(throwable: Throwable) {
    }

}
