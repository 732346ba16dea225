/*
 * Shows a QR code image in a fragment, with the image's file path supplied in its arguments under
 * BUNDLE_KEY. onInit wires the close controls and decodes the image as a fixed 98 dp square. The
 * same key carries filePath through saved instance state, so the path survives recreation.
 */
package com.norritro.hhyb.business.invite

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.dreamlin.base.ui.BaseFragment
import com.dreamlin.extension.view.dp
import com.norritro.hhyb.R
import com.norritro.hhyb.databinding.PopupQrcodeBinding
import decoder.StringDecoder
import app.image.ImageLoader

class PopupQrCode : BaseFragment<PopupQrcodeBinding>() {

    companion object {
        /**
         * One key serves both the arguments bundle and the saved-state bundle, so whoever opens
         * this popup must put the path under this key.
         */
        @JvmField
        val BUNDLE_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var filePath: String? = null

    override fun getLayoutId(): Int = R.layout.popup_qrcode
    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when (v.id) {
            R.id.btn_qr_close, R.id.iv_close -> close()
        }
    }

    override fun onInit() {
        binding.run {
            header.tvTitle.text = getString(R.string.qrcode_title)
            header.ivClose.setOnClickListener(this@PopupQrCode)
            btnAction.setOnClickListener(this@PopupQrCode)
        }
        filePath = arguments?.getString(BUNDLE_KEY)
        filePath?.let {
            // The 98 dp value is converted to pixels for the current density and used for both
            // sides, so cacheImage is asked for a square image. BitmapFactory.decodeFile returns
            // null if the returned path cannot be decoded, and the view then shows no bitmap.
            val size = 98.dp.toInt()
            val bitmap = BitmapFactory.decodeFile(ImageLoader.cacheImage(it, size, size))
            binding.ivQrCode.setImageBitmap(bitmap)
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(BUNDLE_KEY, filePath)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only a non-null saved bundle replaces filePath. On first creation, the value read from
        // the arguments stays.
        savedInstanceState?.let {
            filePath = it.getString(BUNDLE_KEY)
        }
    }

}
