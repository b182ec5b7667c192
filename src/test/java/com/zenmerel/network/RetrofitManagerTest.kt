/*
 * Calls the app's ApiService through RetrofitManager against a local server and checks how each
 * outcome arrives as an ApiResponse. The cases are success with the server's catalogue, an
 * envelope error code, a refused connection and a token-bearing call. The token factory reads the
 * account field on every call, so a test changes which token goes out by assigning account.
 */
package com.zenmerel.network

import android.app.Application

import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.Verify
import com.zenmerel.model.netbean.VisitorAccount
import com.zenmerel.zenmerel.Stands

import java.net.ServerSocket

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

import retrofit2.Retrofit

/**
 * The app's calls through RetrofitManager, ApiConverterFactory and ApiCallFactory against the API
 * stand-in (started once per test JVM by Stands, which sets zenmerel.api.baseUrl).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class RetrofitManagerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            // Runs before any test, so the server address is set before the first call goes out.
            Stands.start()
        }
    }

    private var account: Account = VisitorAccount()

    @Before
    fun setTokenFactory() {
        // As App.kt sets it: a visitor sends no token, any other account its own.
        RetrofitManager.mTokenFactory = object : UserTokenFactory {
            override fun createToken(): String {
                val current = account
                return if (current is VisitorAccount) "" else current.token
            }
        }
    }

    @Test
    fun categoriesArriveAsSuccessWithTheStandInsCatalogue() = runBlocking {
        val response = RetrofitManager.apiService.getCategoryAll()

        assertTrue(response is ApiResponse.Success)
        assertEquals(200, response.code)
        val tops = (response as ApiResponse.Success).data!!.tops!!
        assertEquals(listOf("精选", "男频", "女频"), tops.map { it.categoryName })
    }

    @Test
    fun anEnvelopeCodeOtherThan200ArrivesAsApiError() = runBlocking {
        // Video id 987654 is one the server does not hold, so its envelope carries 404 and the
        // message, which arrive as ApiError.
        val response = RetrofitManager.apiService.getVideoDetail(987654)

        assertTrue(response is ApiResponse.ApiError)
        assertEquals(404, response.code)
        assertEquals("视频不存在: 987654", response.message)
    }

    @Test
    fun anUnreachableServerArrivesAsOtherError() = runBlocking {
        // Port 0 lets the system pick a free port, which use closes at once, so a connect there is
        // refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        // A separate Retrofit with the app's client, converter and call adapter points at that
        // port, leaving RetrofitManager's service as it is.
        val service = Retrofit.Builder().client(RetrofitManager.createOkhttpClient())
            .baseUrl("http://127.0.0.1:$closedPort/app/").addConverterFactory(ApiConverterFactory())
            .addCallAdapterFactory(ApiCallFactory()).build().create(ApiService::class.java)

        val response = service.getCategoryAll()

        assertTrue(response is ApiResponse.OtherError)
        assertTrue((response as ApiResponse.OtherError).error is java.net.ConnectException)
    }

    @Test
    fun aMarkedCallCarriesTheLoggedInAccountsTokenAndNoneForAVisitor() = runBlocking {
        val login = RetrofitManager.apiService.verifyMsg(Verify(mobile = "13800000042"))
        // The logged-in account returned by the SMS verification becomes the token source for the
        // next call.
        account = (login as ApiResponse.Success).data!!

        val info = RetrofitManager.apiService.getUserInfo()
        assertEquals(account.userId, (info as ApiResponse.Success).data!!.userId)

        account = VisitorAccount()
        val visitorInfo = RetrofitManager.apiService.getUserInfo()
        assertTrue(visitorInfo is ApiResponse.ApiError)
        // Back to a visitor, the same marked call goes out with an empty token and comes back as
        // 401.
        assertEquals(401, visitorInfo.code)
    }
}
