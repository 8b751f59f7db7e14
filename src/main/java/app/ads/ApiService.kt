/*
 * Declares the Retrofit endpoints: a location lookup at a URL the caller gives in full, and three
 * POSTs that send a string-keyed map as the JSON body.
 */
package app.ads

import com.lordalio.man.bean.BeeBaseResponse
import com.lordalio.man.bean.LocationResponse
import com.lordalio.man.bean.NodesData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun fetchLocation(@Url url: String): LocationResponse?

    @POST(
        "/my/Vservers"
    )
    suspend fun postServers(@Body map: Map<String, @JvmSuppressWildcards Any>): BeeBaseResponse<NodesData>

    @POST(
        "/my/Vreport"
    )
    suspend fun postReport(@Body map: Map<String, @JvmSuppressWildcards Any>): BeeBaseResponse<String>

    @POST(
        "/my/Vstate"
    )
    suspend fun postState(@Body map: Map<String, @JvmSuppressWildcards Any>): BeeBaseResponse<String>
}
