/*
 * Data-binding adapters for invite screens that set view visibility from a URL or a count, and
 * choose between a bundled placeholder and a Glide-loaded image. Each is a static extension
 * function, so layouts can use the attribute names directly.
 */
package app.invite

import android.view.View
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.dreamlin.base.glide.GlideApp
import com.norritro.hhyb.R
import com.norritro.hhyb.widget.textview.UiTextView

object InviteBindingAdapters {

    @JvmStatic
    @BindingAdapter("hideIfNullOrEmpty")
    fun ImageView.bindHideIfNullOrEmpty(url: String?) {
        // GONE rather than INVISIBLE, so a missing URL also frees the image's layout space.
        visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("showIfZero")
    fun View.bindShowIfZero(value: Int) {
        // Only positive values hide the view, and INVISIBLE keeps its space; 0 or a negative such
        // as -1 shows it.
        visibility = if (value > 0) View.INVISIBLE else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("switchInviteIfNull")
    fun ImageView.bindSwitchInvite(url: String?) {
        // A null or empty URL clears the background and shows the placeholder instead of starting
        // a network load.
        if (url.isNullOrEmpty()){
            background = null
            setImageResource(R.mipmap.ic_invite_placeholder)
        }else {
            // Glide loads the URL asynchronously into this ImageView.
            GlideApp.with(this.context)
                .load(url)
                .into(this)
        }
    }

    @JvmStatic
    @BindingAdapter("switchInviteBtnIfNull")
    fun UiTextView.bindSwitchInviteButton(url: String?) {
        // Both branches set bg_invite_button, so the button looks the same for any URL.
        if (url.isNullOrEmpty()){
            setBackgroundResource(R.mipmap.bg_invite_button)
        }else {
            setBackgroundResource(R.mipmap.bg_invite_button)
        }
    }
}
