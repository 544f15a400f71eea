/*
 * Wraps a banner flow so that collecting it yields, for each emission, whether a banner is
 * present, keeping upstream order and timing.
 */
package map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import by.solrivo.data.local.db.entites.BannerModel

class BooleanFlowMapper(private val source: Flow<BannerModel?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFlowCollector(collector))
    }
}
