package video

import com.norritro.hhyb.entity.MarketList
import com.norritro.hhyb.entity.SimpleVideoBean

/**
 * Holds the selected video in a process-wide singleton. The four market-list callbacks have empty
 * bodies, so calling them does nothing.
 */
object VideoSelection {

    var selectedVideo: SimpleVideoBean? = null

    fun onMarketListLoaded(data: MarketList?) {

    }

    fun onMarketListError(data: MarketList?) {
    }

    fun onMarketListChanged(data: MarketList?) {
    }

    fun onMarketListUpdated(data: MarketList?) {
    }
}
