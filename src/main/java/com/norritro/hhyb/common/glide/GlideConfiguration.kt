/*
 * Glide module that sets a 250 MB disk cache, placed in external cache storage when available and
 * in internal storage otherwise. Manifest module parsing is turned off, so only this module's
 * options apply.
 */
package com.norritro.hhyb.common.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

/** Glide's disk cache in the external cache folder [cacheDirName] (GlideCacheCleaner clears it). */
class GlideConfiguration : AppGlideModule() {

    companion object {
        const val cacheDirName = "glide_cache"
        /**
         * 250 × 1024 × 1024 = 262,144,000 bytes.
         */
        const val cacheSizeBytes = 250L * 1024 * 1024
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(context, cacheDirName, cacheSizeBytes))
    }

    override fun isManifestParsingEnabled(): Boolean = false
}
