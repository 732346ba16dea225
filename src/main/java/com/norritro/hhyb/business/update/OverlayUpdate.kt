/*
 * Shows an available app update's version and description, downloads the package into the app's
 * files directory when the download button is tapped, and hands the finished file to the
 * installer. The fragment registers with Aria in onInit so that the annotated callbacks receive
 * task events, and it unregisters in onDestroyView. Each callback ignores tasks whose key differs
 * from the entity's download URL. It then updates views inside a main-dispatcher launch on
 * lifecycleScope. The downloading flag is set in onTaskStart and cleared on complete, fail or
 * cancel, and it blocks repeated taps while a transfer is active.
 */
package com.norritro.hhyb.business.update

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.utils.ThreadUtils
import com.dreamlin.utils.Toast
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.UpgradeBinding
import com.norritro.hhyb.entity.VersionCheckEntity
import com.tencent.bugly.crashreport.CrashReport
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsReporter
import decoder.StringDecoder
import app.util.PackageUtils

/**
 * The entity may be null. In that case no text is filled in and a tap on download returns at the
 * URL lookup.
 */
class OverlayUpdate @JvmOverloads constructor(
    val versionEntity: VersionCheckEntity? = null
) : BaseFragment<UpgradeBinding>() {

    override fun getLayoutId(): Int = R.layout.upgrade

    override fun hasToolbar() = false

    override fun onInit() {
        // Registration has to happen before a download is created, or the annotated callbacks
        // below are not delivered to this fragment.
        Aria.download(this).register()
        AnalyticsReporter.trackValue(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        binding.upgradeClose.setOnClickListener(this)
        binding.upgradeDownload.setOnClickListener(this)

        // The version goes through a string template, so a non-string value is shown in its
        // toString form.
        versionEntity?.version?.run {
            binding.tvVersion.text = "$this"
        }
        versionEntity?.desc?.run {
            binding.tvDesc.text = this
        }
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)

        when (v.id) {
            R.id.upgradeClose -> {
                close()
            }
            R.id.upgradeDownload -> {
                if (downloading) {
                    return
                }
                // With no URL this returns before the button is disabled, so the button stays
                // usable.
                val downloadUrl = versionEntity?.downloadUrl ?: return
                // The button is disabled at once because downloading only becomes true when
                // onTaskStart runs, and a second tap could arrive before then.
                binding.upgradeDownload.isEnabled = false
                // The file name is the part of the URL after the last match of the decoded string.
                // If there is no match, lastIndexOf gives -1 and the +1 makes it 0, so the whole
                // URL becomes the name.
                val file = File(
                    requireActivity().filesDir,
                    downloadUrl.substring(
                        downloadUrl.lastIndexOf(StringDecoder.decode(byteArrayOf(), byteArrayOf())) + 1
                    )
                )
                // An existing task for this URL has its record removed first, so the load below
                // creates a new task for the same path.
                if (Aria.download(this).taskExists(downloadUrl)) {
                    Aria.get(requireActivity()).delRecord(1, file.absolutePath, true)
                }
                Aria.download(this).load(downloadUrl)
                    .setFilePath(file.absolutePath)
                    .ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .create()
            }
        }
    }

    override fun onDestroyView() {
        Aria.download(this).unRegister()
        super.onDestroyView()
    }

    // true while the update package is being downloaded
    private var downloading = false

    @Download.onTaskStart
    fun onTaskStart(task: DownloadTask) {
        // Every task reported to this receiver reaches here, so comparing the task key with the
        // URL keeps other downloads out.
        if (versionEntity?.downloadUrl != task.key) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            downloading = true
            binding.progressBar.run {
                max = 100
                progress = 0
                visibility = View.VISIBLE
            }
            binding.upgradeDownload.setImageResource(R.mipmap.download_loading)
        }
    }

    @Download.onTaskRunning
    fun onTaskRunning(task: DownloadTask) {
        if (versionEntity?.downloadUrl != task.key) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressBar.run {
                max = 100
                // The percent is shown against the max of 100 set just above.
                progress = task.percent
            }
        }
    }

    @Download.onTaskComplete
    fun onTaskComplete(task: DownloadTask) {
        if (versionEntity?.downloadUrl != task.key) {
            return
        }
        if (isDetached) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            binding.upgradeDownload.isEnabled = true
            binding.upgradeDownload.setImageResource(R.mipmap.download)
            downloading = false
            // Progress is forced to 100 and the install is started only when the task reports
            // itself complete.
            if (task.isComplete) {
                binding.progressBar.progress = 100
                // requireActivity throws when the fragment is not attached, so the install runs
                // only while it is added and attached.
                if (isAdded && !isDetached) {
                    PackageUtils.installApk(task.filePath, requireActivity())
                }
            }
        }
    }

    @Download.onTaskFail
    fun onTaskFail(task: DownloadTask, e: Exception?) {
        if (versionEntity?.downloadUrl != task.key) {
            return
        }
        e?.run {
            // A non-null exception is posted to crash reporting together with the main thread. A
            // null exception is skipped.
            CrashReport.postCatchedException(e, ThreadUtils.mainThread)
        }
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.upgradeDownload.isEnabled = true
            binding.upgradeDownload.setImageResource(R.mipmap.download)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    @Download.onTaskCancel
    fun onTaskCancel(task: DownloadTask) {
        if (versionEntity?.downloadUrl != task.key) {
            return
        }
        // A cancel restores the same idle button state as a failure, so the user can tap download
        // again.
        downloading = false
        lifecycleScope.launch(Dispatchers.Main) {
            binding.upgradeDownload.isEnabled = true
            binding.upgradeDownload.setImageResource(R.mipmap.download)
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
