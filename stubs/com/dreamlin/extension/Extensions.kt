// Stand-in for the maker's base library (com.dreamlin): toast, message and activity-start extensions.
package com.dreamlin.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.dreamlin.utils.Toast

fun Context.showToast(@StringRes resId: Int) {
    Toast.show(getString(resId))
}

fun Fragment.toast(message: String?) {
    Toast.show(message)
}

fun String.toast() {
    Toast.show(this)
}

fun Fragment.showMessage(@StringRes resId: Int) {
    Toast.show(getString(resId))
}

fun Context.startActivity(target: Class<*>) {
    val intent = Intent(this, target)
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/** Starts [target] with [extras]. */
fun Activity.openActivityOption(target: Class<*>, extras: Bundle?) {
    val intent = Intent(this, target)
    if (extras != null) intent.putExtras(extras)
    startActivity(intent)
}
