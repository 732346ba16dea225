package serialization

// Field-name alias for JSON: Gson's own annotation under the name the entities use.
typealias JsonFieldAlias = com.google.gson.annotations.SerializedName
