package model

// The status answer: 1 when the server already knows this device.
data class StatusResponse(var status: Int = 0)
