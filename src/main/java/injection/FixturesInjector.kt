package injection

import app.fixtures.NonOptaRepository
import com.cysanix.nonopta.fixtures.core.data.NonOptaService
import com.cysanix.nonopta.fixtures.core.data.model.NonOptaMatchMapper
import com.cysanix.opta.football.fixtures.ICFixtures
import network.NetworkDefaults
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.tallevel.fli.birmingham.R

/**
 * Provides the other-fixtures repository. It is built on first use from the base URL in the
 * resources of the Application given to ICFixtures.init. The API classes are plain Java classes,
 * so Gson reads them.
 */
object FixturesInjector {

    @JvmField
    val repository: Lazy<NonOptaRepository> = lazy {
        val service = Retrofit.Builder()
            .baseUrl(ICFixtures.app.getString(R.string.non_opta_fixtures_base_url))
            .client(NetworkDefaults.defaultClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(NonOptaService::class.java)
        NonOptaRepository(service, NonOptaMatchMapper.INSTANCE)
    }
}
