/*
 * Composes share images and passes them to other apps as files. share fetches a ShareUrl, and
 * singleShareForH5 fetches the user and picks a branch by comparing the channel with the four key
 * fields. shareWithAvatar then loads the avatar, BgLoadCallback and BgImageTarget resolve a
 * background from bgimage or a bundled asset, and drawShareCard paints the card. The finished
 * bitmap goes to a supplied DCall, or saveBitmapToCache writes it to a file that sendFileToApp or
 * startFileIntent sends to a component from the get…Component methods. shareLevel follows a
 * parallel path through shareLevelPoster, AvatarLoadCallback and drawPoster, and every save in
 * this object uses cache id 0.
 */
package com.norritro.hhyb.helper.share

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.image.ImageLoader
import app.profile.usecase.ShareUrlUseCase
import app.profile.usecase.UserMessageUseCase
import app.util.SystemUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dreamlin.base.call.DCall
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.utils.Toast
import com.norritro.hhyb.application.App
import com.norritro.hhyb.business.profile.ProfileRepository
import com.norritro.hhyb.common.extension.decimalFormat
import com.norritro.hhyb.entity.ShareUrl
import com.norritro.hhyb.entity.UserMessage
import com.norritro.hhyb.global.GlobalInstance
import com.norritro.hhyb.wxapi.AppFileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.random.Random
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import decoder.StringDecoder

object HShare {


    /**
     * Created on first use. Both use cases below are built on this one repository instance, so
     * they are also deferred until a share actually starts.
     */
    private val repository by lazy { ProfileRepository.Share.getRepository() }
    private val userCase by lazy { UserMessageUseCase(repository) }
    private val shareCase by lazy { ShareUrlUseCase(repository) }

    init {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @JvmField
    val friendChannelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val appChannelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val momentsChannelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val friendAltChannelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())


    // ============ Specific channel share ============

    fun share(activity: NoBindActivity?, channel: String?) {
        if (activity != null) {
            // Fetches the share link in the activity's lifecycleScope. On failure the activity
            // handles the error and a toast is shown; otherwise the link's url and content go on
            // to singleShareForH5 with no text.
            shareCase.invoke(Unit, activity.lifecycleScope) { result ->
                result.fold({
                    activity.handleFailure(it)
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }) { shareUrl ->
                    singleShareForH5(activity, channel, null, shareUrl.url, shareUrl.content)
                }
            }
        }
    }

    /**
     * Fetches the current user through userCase and copies the photo, id and nickname into a new
     * ShareUrl with the given link and content. Drawing starts only if the target component for
     * the channel resolves.
     */
    fun singleShareForH5(activity: NoBindActivity, channel: String?, text: String?, shareUrl: String?, content: String?) {

        userCase.invoke(Unit) { result ->
            result.fold({ activity.handleFailure(it) }) { user: UserMessage ->
                val url = ShareUrl()
                url.userHeadImg = user.userData?.photoUrl
                // A missing userData leaves these fields null; drawShareCard skips drawing a null
                // nickname.
                url.userId = user.userData?.userId?.toString()
                url.url = shareUrl
                url.nickName = user.userData?.nickName
                url.content = content

                // The app and friend keys share one resolvability check, and the moments and
                // alternate friend keys share the other. A resolvable target goes on with no
                // DCall, so drawShareCard saves and sends the file instead of returning the
                // bitmap.
                when (channel) {
                    appChannelKey, friendChannelKey -> when {
                        SystemUtils.isComponentResolvable() -> {
                            shareWithAvatar(activity, url, channel, null)
                        }
                        else -> {
                            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    momentsChannelKey, friendAltChannelKey -> when {
                        SystemUtils.isAltComponentResolvable() -> {
                            shareWithAvatar(activity, url, channel, null)
                        }
                        else -> {
                            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                }
            }
        }
    }


    // ============ Channel-specific share ============

    fun getFriendComponent(): ComponentName {
        // Explicit component used by shareFileToFriend and by drawPoster. The intent goes only to
        // this activity, and a missing app surfaces as ActivityNotFoundException in
        // startFileIntent.
        return ComponentName(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getMomentsComponent(): ComponentName {
        return ComponentName(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun getAppComponent(): ComponentName {
        return ComponentName(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    fun shareWithAvatar(activity: NoBindActivity, shareUrl: ShareUrl, channelType: String?, call: DCall<Bitmap>?) {
        // Loads the avatar at 56x56. BgLoadCallback continues with shareWithBackground once the
        // bitmap arrives, and that bitmap may be null.
        ImageLoader.loadImage(shareUrl.userHeadImg, 56, 56, 30, BgLoadCallback(activity, shareUrl, channelType, call))
    }


    // ============ Background layer ============

    fun shareWithBackground(activity: NoBindActivity, shareUrl: ShareUrl, avatar: Bitmap?, channelType: String?, call: DCall<Bitmap>?) {
        // Bundled asset used whenever bgimage is empty or its download fails.
        val assetName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // TextUtils.isEmpty treats both null and an empty string as empty, so either one takes the
        // asset path directly.
        if (!TextUtils.isEmpty(shareUrl.bgimage)) {
            ImageLoader.loadInto(activity, shareUrl.bgimage, BgImageTarget(activity, shareUrl, avatar, channelType, call, assetName))
        } else {
            drawShareCard(activity, shareUrl, SystemUtils.loadAssetBitmap(assetName), avatar, channelType, call)
        }
    }

    /**
     * Carries the share state across the asynchronous avatar load and moves on to background
     * selection.
     */
    private class BgLoadCallback(private val activity: NoBindActivity, private val shareUrl: ShareUrl, private val channelType: String?, private val call: DCall<Bitmap>?) : ImageLoader.BitmapCallback {

        override fun onBitmapReady(avatar: Bitmap?) {
            shareWithBackground(activity, shareUrl, avatar, channelType, call)
        }
    }

    /**
     * Glide target for the remote background. It keeps assetName so that a failed load falls back
     * to the same bundled asset instead of ending the share.
     */
    private class BgImageTarget(private val activity: NoBindActivity, private val shareUrl: ShareUrl, private val avatar: Bitmap?, private val channelType: String?, private val call: DCall<Bitmap>?, private val assetName: String) : SimpleTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            drawShareCard(activity, shareUrl, resource, avatar, channelType, call)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            drawShareCard(activity, shareUrl, SystemUtils.loadAssetBitmap(assetName), avatar, channelType, call)
        }
    }

    // ============ Drawing & Saving ============

    private fun drawShareCard(activity: NoBindActivity?, shareUrl: ShareUrl?, bg: Bitmap?, avatar: Bitmap?, channelType: String?, call: DCall<Bitmap>?) {
        // Without a background or an activity, nothing is drawn, saved or sent, and a supplied
        // DCall is never called back.
        if (bg == null || activity == null) return
        // Stays null when shareUrl is null. In that case the DCall receives null, or a zero-length
        // image file is sent.
        var resultBitmap: Bitmap? = null
        if (shareUrl != null) {
            val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            mPaint.color = Color.WHITE
            // The output takes the background's own size. All coordinates below are fixed pixel
            // values, so the layout relies on a background of matching resolution.
            resultBitmap = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(resultBitmap!!)
            canvas.drawBitmap(bg, 0f, 0f, mPaint)

            val boxWidth = 686f
            val boxHeight = 226f
            val boxY = 1082f
            // Rounded panel from x 32 to 718 and from y 1082 to 1308 (686 by 226 px), with corner
            // radius 16.
            val rect = RectF(32f, boxY, 32 + boxWidth, boxY + boxHeight)
            mPaint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            canvas.drawRoundRect(rect, 16f, 16f, mPaint)

            // Font spacing is taken at the default text size, before it is set to 30
            val descY = mPaint.fontSpacing + boxY + 44
            mPaint.textSize = 30f
            mPaint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val nickName = shareUrl.nickName
            if (nickName != null) {
                canvas.drawText(nickName, 206f, descY, mPaint)
            }

            // A prefix followed by the user id, drawn at x 68. Its baseline is boxY + 158 = 1240
            // plus one line of spacing at size 30.
            val code = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + shareUrl.userId
            mPaint.measureText(code)
            val codeY = 46 + boxY + 112 + mPaint.fontSpacing
            mPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(code, 4 + 64f, codeY, mPaint)

            val avatarX = 64f
            // The avatar is scaled to 112x112 and placed at (64, 1108), 26 px below the panel top.
            // A recycled bitmap is skipped because drawing it on a Canvas throws.
            val avatarY = 1082 + 26f
            if (avatar != null && !avatar.isRecycled) {
                canvas.drawBitmap(ImageLoader.scaleBitmap(avatar, 112, 112), avatarX, avatarY, mPaint)
            }

            val imgSize = 176f
            // Places the 176 px square 60 px from the right edge and 54 px from the bottom edge.
            // On a 750 x 1334 background it lands at (514, 1104).
            val iconX = bg.width - imgSize - 60f
            val iconY = bg.height - imgSize - 54f

            val text = shareUrl.content
            if (text != null) {
                var y = descY
                mPaint.textAlign = Paint.Align.LEFT
                val availableWidth = 240f
                // Content starts 1.3 line spacings below the nickname baseline and wraps into a
                // 240 px column at x 214.
                y += mPaint.fontSpacing * 1.3f
                var index = 0
                while (index < text.length) {
                    // breakText returns how many characters from index fit in 240 px. That slice
                    // is drawn, index advances by the same count, and each pass draws one line.
                    val width = mPaint.breakText(text, index, text.length, false, availableWidth, null)
                    canvas.drawText(text, index, index + width, 214f, y, mPaint)
                    y += mPaint.fontSpacing
                    index += width
                }
            }

            val url = shareUrl.url
            if (url != null) {
                mPaint.color = Color.BLACK
                // ImageLoader.cacheImage returns a file path for a 176x176 image made for the URL.
                // If decoding that path yields null, the card is still sent without it.
                val codePath = ImageLoader.cacheImage(url, 176, 176)
                val qrImage = BitmapFactory.decodeFile(codePath)
                if (qrImage != null) {
                    canvas.drawBitmap(qrImage, iconX, iconY, mPaint)
                }
            }
        }

        // A supplied DCall takes precedence: the bitmap is handed back and nothing is saved or
        // sent.
        if (call != null) {
            call.back(resultBitmap)
        } else if (channelType != null) {
            // Every branch saves to id 0, which overwrites the previous share image. The alternate
            // friend key is routed to the moments component, and sendFileToApp gets an empty
            // description.
            when (channelType) {
                appChannelKey -> sendFileToApp(activity, "", saveBitmapToCache(resultBitmap, 0))
                friendChannelKey -> shareFileToFriend(activity, saveBitmapToCache(resultBitmap, 0))
                momentsChannelKey -> shareFileToMoments(activity, saveBitmapToCache(resultBitmap, 0))
                friendAltChannelKey -> shareFileToMoments(activity, saveBitmapToCache(resultBitmap, 0))
            }
        }
    }

    // ============ File operations ============

    fun saveBitmapToCache(bitmap: Bitmap?, id: Int): File {
        // Folder under the app cache dir. mkdir creates one level, which is enough because
        // cacheDir already exists.
        val path = App.instance.cacheDir.absolutePath + File.separator + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val folder = File(path)
        if (!folder.exists()) {
            folder.mkdir()
        }
        // The name depends only on id, so repeated calls with the same id reuse one path.
        val filePath = path + File.separator + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val imgFile = File(filePath)
        var fos: FileOutputStream? = null
        try {
            // The old file is removed and recreated. A null bitmap leaves a zero-length file; a
            // non-null one is written as JPEG at quality 100.
            if (imgFile.exists()) {
                imgFile.delete()
            }
            imgFile.createNewFile()
            fos = FileOutputStream(imgFile)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: FileNotFoundException) {
            // Only FileNotFoundException is caught here. The File is returned either way, and the
            // stream is closed in finally if it was opened.
            e.printStackTrace()
        } finally {
            fos?.close()
        }
        return imgFile
    }

    fun sendFileToApp(activity: NoBindActivity?, description: String?, file: File?) {
        if (activity != null && file != null) {
            try {
                val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), description)

                val uri: Uri?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    uri = FileProvider.getUriForFile(App.instance.applicationContext, AppFileProvider::class.java.name, file)

                } else {
                    uri = Uri.fromFile(file)
                }

                intent.setType(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
                // Explicit component: if that app is absent, startActivityForResult throws
                // ActivityNotFoundException, which the catch below turns into a toast.
                intent.setComponent(getAppComponent())
                // Request code 101 is shared with startFileIntent.
                activity.startActivityForResult(intent, 101)


            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }

    fun shareFileToMoments(activity: NoBindActivity?, file: File?) {
        // Sends the file to the moments component. drawShareCard also uses this method for the
        // alternate friend key.
        startFileIntent(activity, file, getMomentsComponent())
    }

    fun shareFileToFriend(activity: NoBindActivity?, file: File?) {
        startFileIntent(activity, file, getFriendComponent())
    }

    /**
     * Same intent setup as sendFileToApp, but with a component chosen by the caller and no
     * description extra. On API 24 and later, a null file yields a null stream URI.
     */
    fun startFileIntent(activity: NoBindActivity?, file: File?, component: ComponentName?) {
        if (activity == null) return
        val intent = Intent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        var uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val context = App.instance.applicationContext
            uri = if (file != null) FileProvider.getUriForFile(context, AppFileProvider::class.java.name, file) else null

        } else {
            uri = Uri.fromFile(file)

        }
        intent.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uri)
        intent.component = component
        try {
            activity.startActivityForResult(intent, 101)
            // Reached only when startActivityForResult did not throw, so the Cocos bridge callback
            // runs, with an empty string, only after the target activity has started.
            NativeCallCocosBridge.CallbackFunction(StringDecoder.decode(byteArrayOf(), byteArrayOf())).callback("")
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }


    fun shareLevel(activity: NoBindActivity?, levelImage: String, title: String, content: String) {
        if (activity != null) {
            // Same link fetch and failure handling as share, but a successful result goes to
            // shareLevelPoster.
            shareCase.invoke(Unit, activity.lifecycleScope) { result ->
                result.fold({
                    activity.handleFailure(it)
                    Toast.show(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }) { shareUrl ->
                    shareLevelPoster(activity, shareUrl, levelImage, title, content)
                }
            }
        }
    }

    fun shareLevelPoster(activity: NoBindActivity, shareUrl: ShareUrl, levelImage: String, title: String, content: String) {
        val levelName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The level artwork comes from a bundled asset. If it fails to load, no avatar is
        // requested and the share stops silently.
        val levelBitmap = SystemUtils.loadAssetBitmap(levelName)
        if (levelBitmap != null) {
            // Scaled to 650x580 and later drawn at (50, 312), so it spans y 312 to 892 on the
            // poster.
            val levelImg = ImageLoader.scaleBitmap(levelBitmap, 650, 580)
            val userData = GlobalInstance.getCurrentUser()
            // The current user's avatar from GlobalInstance is loaded at 110x110.
            // AvatarLoadCallback then loads the poster background asset and calls drawPoster.
            ImageLoader.loadImage(userData?.photoUrl, 110, 110, 3, AvatarLoadCallback(activity, shareUrl, levelImg, title, content))
        }
    }

    private class AvatarLoadCallback(private val activity: NoBindActivity, private val shareUrl: ShareUrl, private val levelBitmap: Bitmap?, private val title: String, private val content: String) : ImageLoader.BitmapCallback {

        override fun onBitmapReady(avatar: Bitmap?) {
            drawPoster(activity, shareUrl, SystemUtils.loadAssetBitmap(StringDecoder.decode(byteArrayOf(), byteArrayOf())), levelBitmap, avatar, title, content)
        }
    }

    /**
     * Unlike drawShareCard, the bitmap is created before the shareUrl check, so a null shareUrl
     * still saves and sends a blank image of the background's size. The result always goes to the
     * friend component.
     */
    private fun drawPoster(activity: NoBindActivity?, shareUrl: ShareUrl?, bg: Bitmap?, levelBitmap: Bitmap?, avatar: Bitmap?, title: String, content: String) {
        if (bg == null || activity == null) return
        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val resultBitmap = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
        if (shareUrl != null) {
            val canvas = Canvas(resultBitmap)
            canvas.drawBitmap(bg, 0f, 0f, mPaint)

            mPaint.color = Color.BLACK
            mPaint.isFakeBoldText = true
            mPaint.textSize = 45f
            val nickW = mPaint.measureText(title).toInt()
            // Centres the title across a 750 px width, and shr 1 halves. For example, a 300 px
            // title gives cx = (750 - 300) / 2 = 225.
            val cx = ((750 - nickW) shr 1).toFloat()
            var descY = 300f
            canvas.drawText(title, cx, descY, mPaint)

            mPaint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val guide = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val guide2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // guide ends exactly where the title starts, and guide2 starts where the title ends.
            // Both still use the bold 45 px text set for the title.
            canvas.drawText(guide, cx - mPaint.measureText(guide).toInt(), descY, mPaint)
            canvas.drawText(guide2, cx + nickW, descY, mPaint)

            descY += 8
            if (levelBitmap != null) canvas.drawBitmap(levelBitmap, 50f, 312f, mPaint)

            mPaint.textAlign = Paint.Align.LEFT
            // descY moves to 300 + 8 + 624 = 932, just below the level image that ends at y 892.
            descY += 624
            mPaint.textSize = 30f
            mPaint.color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // A random value in [40.0, 98.0) is formatted with decimalFormat and placed inside the
            // sentence, so it differs on every poster.
            val number = Random.nextDouble(40.0, 98.0)
            val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + decimalFormat.format(number) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var start = 0
            // fontV keeps growing across both loops, so str2 continues on the line after the last
            // line of str.
            var fontV = mPaint.fontSpacing
            while (start < str.length) {
                // Each pass draws as many characters as fit in 690 px at x 27, then advances start
                // by that count.
                val count = mPaint.breakText(str, start, str.length, false, 690f, null)
                val text = str.substring(start, start + count)
                canvas.drawText(text, 27f, descY + fontV, mPaint)
                fontV += mPaint.fontSpacing
                start += count
            }

            val str2 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            start = 0
            while (start < str2.length) {
                val count = mPaint.breakText(str2, start, str2.length, false, 690f, null)
                val text = str2.substring(start, start + count)
                canvas.drawText(text, 27f, descY + fontV, mPaint)
                fontV += mPaint.fontSpacing
                start += count
            }

            val off = 33f
            val avatarY = 1200f
            // The avatar is drawn unscaled at (33, 1200), as loaded at 110x110, and the text to
            // its right starts at x 160.
            if (avatar != null) canvas.drawBitmap(avatar, off, avatarY, mPaint)

            val user = GlobalInstance.getCurrentUser()
            val nickName = user?.nickName
            if (nickName != null) {
                mPaint.color = Color.BLACK
                mPaint.textSize = 36f
                canvas.drawText(nickName, 160f, avatarY + 44, mPaint)
                mPaint.textSize = 28f
                // The second line is a prefix plus GlobalInstance.getTokenSuffix(), drawn 100 px
                // below avatarY at size 28.
                canvas.drawText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.getTokenSuffix(), 160f, avatarY + 100, mPaint)
            }

            val url = shareUrl.url
            if (url != null) {
                mPaint.color = Color.BLACK
                val size = 170f
                val offH = 552f
                val offV = 1146f
                // Image for the URL, 170 px square, placed at (552, 1146). A null decode leaves
                // the poster without it.
                val codePath = ImageLoader.cacheImage(url, size.toInt(), size.toInt())
                val qrImage = BitmapFactory.decodeFile(codePath)
                if (qrImage != null) canvas.drawBitmap(qrImage, offH, offV, mPaint)
            }
        }
        // Always sent to the friend component with cache id 0, which replaces any earlier share
        // image.
        shareFileToFriend(activity, saveBitmapToCache(resultBitmap, 0))
    }
}
