/*
 * Passes identity updates from IdProvider to BytedanceSecurity.uploadEvent and ignores config and
 * value callbacks.
 */
package com.norritro.hhyb.security

import identity.IdObserver
import org.json.JSONObject

class ReportCallback : IdObserver {

    override fun onIdsChanged(
        changed: Boolean, deviceId: String?, otherDeviceId: String, sessionId: String, otherSessionId: String,
        extraId: String, otherExtraId: String
    ) {
        // A null deviceId is skipped, so the stored device number and the SDK ids stay as they
        // were.
        deviceId?.let { BytedanceSecurity.uploadEvent(it, sessionId) }
    }

    override fun onRemoteConfigReceived(changed: Boolean, config: JSONObject) {}

    override fun onValuesChanged(first: String, second: String) {}

    override fun onIdsLoaded(deviceId: String, sessionId: String, extraId: String) =
        BytedanceSecurity.uploadEvent(deviceId, sessionId)

    override fun onConfigReceived(changed: Boolean, config: JSONObject?) {}

}
