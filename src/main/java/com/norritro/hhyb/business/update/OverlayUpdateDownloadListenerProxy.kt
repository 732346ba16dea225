/*
 * Forwards Aria's download-task callbacks to the OverlayUpdate given through setListener.
 * setListener must be called first with an OverlayUpdate, because every callback dereferences it
 * with !!. A listener of another type makes the cast fail with ClassCastException, and a null task
 * throws.
 */
package com.norritro.hhyb.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this listener by the name "<listener class>$$DownloadListenerProxy"
class `OverlayUpdate$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private var obj: OverlayUpdate? = null

    override fun setListener(listener: Any?) {
        obj = listener as OverlayUpdate?
    }

    override fun onTaskCancel(task: DownloadTask?) {
        obj!!.onTaskCancel(task!!)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj!!.onTaskComplete(task!!)
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj!!.onTaskFail(task!!, e)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj!!.onTaskRunning(task!!)
    }

    override fun onTaskStart(task: DownloadTask?) {
        obj!!.onTaskStart(task!!)
    }
}
