package IXMnkq

// Field-name alias for JSON: Gson's own annotation under the name AdReward uses.
typealias a2AK2_2 = com.google.gson.annotations.SerializedName
