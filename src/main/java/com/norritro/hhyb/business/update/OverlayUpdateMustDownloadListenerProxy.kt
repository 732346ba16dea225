/*
 * Passes Aria's download callbacks for an OverlayUpdateMust on to the matching handleTask methods.
 * setListener must store the fragment before any callback arrives, since each callback uses obj!!
 * and task!! and throws NullPointerException on null.
 */
package com.norritro.hhyb.business.update

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this listener by the name "<listener class>$$DownloadListenerProxy"
class `OverlayUpdateMust$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    /**
     * Stays null if setListener receives null.
     */
    private var obj: OverlayUpdateMust? = null

    override fun setListener(listener: Any?) {
        obj = listener as OverlayUpdateMust?
    }

    override fun onTaskCancel(task: DownloadTask?) {
        obj!!.handleTaskCancel(task!!)
    }

    override fun onTaskComplete(task: DownloadTask?) {
        obj!!.handleTaskComplete(task!!)
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj!!.handleTaskFail(task!!, e)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj!!.handleTaskRunning(task!!)
    }

    override fun onTaskStart(task: DownloadTask?) {
        obj!!.handleTaskStart(task!!)
    }
}
