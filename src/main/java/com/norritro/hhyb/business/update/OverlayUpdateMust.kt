/*
 * Shows a mandatory-upgrade dialog that either downloads a new APK through Aria and installs it,
 * or shuts the whole app down. onInit registers the fragment with Aria and routes its three
 * buttons to onViewClick, where the download button removes any earlier task for the URL and
 * creates a new download into the app's files directory. Aria's callbacks arrive through the
 * generated listener proxy, which calls the handleTask methods; these ignore tasks for other URLs
 * and update the progress bar and button on the main thread. The downloading flag, set on start
 * and cleared on cancel, failure or completion, blocks repeated download clicks.
 */
package com.norritro.hhyb.business.update

import android.app.ActivityManager
import android.os.Process
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.ThreadUtils
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.UpgradeMustBinding
import com.norritro.hhyb.entity.VersionCheckEntity
import com.tencent.bugly.crashreport.CrashReport
import analytics.AnalyticsReporter
import app.util.PackageUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import decoder.StringDecoder

class OverlayUpdateMust @JvmOverloads constructor(val versionInfo: VersionCheckEntity? = null) :
    BaseFragment<UpgradeMustBinding>() {

    override fun isCancelable(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.upgrade_must

    override fun onInit() {
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Registration must come before any task is created so Aria can deliver this fragment's
        // callbacks through the proxy; onDestroyView undoes it.
        Aria.download(this).register()
        requireBinding().apply {
            imgCancel.setOnClickListener(this@OverlayUpdateMust)
            tvConfirmAlertDialog.setOnClickListener(this@OverlayUpdateMust)
            btnDownload.setOnClickListener(this@OverlayUpdateMust)
        }
        // If versionInfo or desc is null, tvDesc keeps whatever text the layout gives it.
        versionInfo?.desc?.let {
            requireBinding().tvDesc.text = it
        }
    }

    override fun onViewClick(view: View) {
        super.onViewClick(view)
        when (view.id) {
            // Both buttons end the app instead of closing the dialog, so the user can only update
            // or quit.
            R.id.imgCancel, R.id.tv_confirm_alert_dialog -> {
                exitApp()
            }
            R.id.btn_download -> {
                if (downloading)
                    return
                // The button is disabled here and re-enabled only by the complete, cancel or fail
                // handlers.
                versionInfo?.downloadUrl?.let { downloadUrl ->
                    requireBinding().btnDownload.isEnabled = false
                    // The file name is the part of the URL after the last separator
                    val fileName =
                        downloadUrl.substring(
                            downloadUrl.lastIndexOf(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                ignoreCase = false
                            ) + 1
                        )
                    // If the separator is absent, lastIndexOf returns -1, the +1 makes it 0, and
                    // the whole URL becomes the file name.
                    val file = File(requireActivity().filesDir, fileName)
                    // An existing task for this URL has its record deleted first so that create()
                    // below starts a new task rather than reusing the old one.
                    if (Aria.download(this).taskExists(downloadUrl)) {
                        Aria.get(requireActivity()).delRecord(
                            1, file.absolutePath, true
                        )
                    }
                    Aria.download(this).load(downloadUrl).setFilePath(
                        file.absolutePath
                    )
                        .ignoreCheckPermissions()
                        .ignoreFilePathOccupy()
                        .create()
                }
            }
        }
    }

    /**
     * Finishes and removes each of the app's tasks, then kills its background processes and
     * finally its own process; killProcess is last because nothing after it would run.
     */
    fun exitApp() {
        val activityManager =
            requireActivity().getSystemService(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) as ActivityManager
        val appTaskList = activityManager.appTasks
        val appTaskIterator = appTaskList.iterator()
        while (appTaskIterator.hasNext()) {
            val appTask = appTaskIterator.next()
            appTask?.finishAndRemoveTask()
        }
        //杀后台
        activityManager.killBackgroundProcesses(requireActivity().packageName)
        //杀进程
        Process.killProcess(Process.myPid())
    }

    // 定义一个标志变量来跟踪是否正在下载
    private  var downloading: Boolean = false

    /**
     * Launching on Dispatchers.Main keeps the view updates on the UI thread whatever thread the
     * callback arrives on.
     */
    fun handleTaskStart(task: DownloadTask) {
        // Comparing the task key with the download URL keeps other Aria downloads from touching
        // this dialog.
        if (versionInfo?.downloadUrl != task.key){
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            downloading = true
            requireBinding().progressBar.max = 100
            requireBinding().progressBar.progress = 0
            requireBinding().progressBar.visibility = View.VISIBLE
            requireBinding().btnDownload.setImageResource(R.mipmap.bg_downloading)
        }
    }

    fun handleTaskRunning(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key){
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding().progressBar.max = 100
            // With max 100, task.percent maps directly, e.g. 42 fills the bar 42 percent.
            requireBinding().progressBar.progress = task.percent
        }
    }

    fun handleTaskComplete(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key){
            return
        }
        if (isDetached) return
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding().btnDownload.isEnabled = true
            requireBinding().btnDownload.setImageResource(R.mipmap.bg_upgrade)
            downloading = false
            // The bar is forced to 100 because the last running callback may have reported less.
            if (task.isComplete) {
                // 设置进度条的进度为100%
                requireBinding().progressBar.progress = 100
                // Checked again because the coroutine runs later, and requireActivity throws once
                // the fragment is no longer added.
                if (isAdded && !isDetached) {
                    PackageUtils.installApk(task.filePath, requireActivity())
                }
            }
        }
    }

    fun handleTaskCancel(task: DownloadTask) {
        if (versionInfo?.downloadUrl != task.key){
            return
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding().btnDownload.isEnabled = true
            requireBinding().btnDownload.setImageResource(R.mipmap.bg_upgrade)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    fun handleTaskFail(task: DownloadTask, e: Exception?) {
        if (versionInfo?.downloadUrl != task.key){
            return
        }
        // A null exception is not reported, but the UI is still reset.
        e?.let { CrashReport.postCatchedException(e, ThreadUtils.mainThread) }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            requireBinding().btnDownload.isEnabled = true
            requireBinding().btnDownload.setImageResource(R.mipmap.bg_upgrade)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun onDestroyView() {
        //解除注册
        Aria.download(this).unRegister()
        super.onDestroyView()
    }
}
