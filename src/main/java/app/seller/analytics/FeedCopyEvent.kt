/*
 * Fills an EventParamsBuilder for a copy tap on feed detail, using three fixed pairs.
 */
package app.seller.analytics

import analytics.pageview.EventParamsBuilder

class FeedCopyEvent(
    private val extras : Map<String,String>
) : (EventParamsBuilder)->Unit{
    override fun invoke(builder:EventParamsBuilder){
        with (builder){
            addPair("feedCopy","buttonName")
            addPair("isbmFeedDetailClick","moduleName")
            addPair("isbmFeedDetail","moduleType")
            // Extras follow the fixed pairs, each passed value first as addPair(v, k).
            extras.forEach { (k,v)->
                addPair(v,k)
            }
        }
    }
}
