/*
 * Forwards each received banner downstream as true when one is present and false when it is null.
 */
package map

import kotlinx.coroutines.flow.FlowCollector
import by.solrivo.data.local.db.entites.BannerModel

class BooleanFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<BannerModel?> {
    override suspend fun emit(value: BannerModel?) {
        collector.emit(value != null)
    }
}
