/*
 * Loads the CMS article for one journey through the view model's data source, using its feed id.
 */
package app.travel

import uk.co.tallevel.fli.birmingham.features.travel.TravelViewModel

class TravelInfoFetcher(private val viewModel: TravelViewModel, private val journeyId: String){
    suspend fun fetch() =
        viewModel.bridgeDataSource.getCmsArticle(viewModel.feedId, journeyId, null, null, false, true)
}
