package com.norritro.hhyb.wxapi

import androidx.core.content.FileProvider

/** Content URIs for shared images and the update APK (authority = this class's name). */
class AppFileProvider : FileProvider()
