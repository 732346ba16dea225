// Stand-in for the maker's base library (com.dreamlin): one row of the entity store, a name and its JSON.
package com.dreamlin.data_core.database.entity

data class AppEntities(var name: String, var entity: String)
