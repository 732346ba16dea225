// Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (JitPack only): the request's answer.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, all: Boolean)

    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}
