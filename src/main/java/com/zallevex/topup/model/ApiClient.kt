/*
 * Builds one Retrofit client and declares every endpoint the app calls on its server. SERVER_API
 * is created once, when ApiClient is first used, and each request then passes an OkHttp
 * interceptor that may add a bearer token. Gson turns each JSON body into the declared model type.
 * All ApiService methods are suspend functions returning Response, so callers check isSuccessful
 * and body themselves, as ResultCallback does.
 */
package com.zallevex.topup.model

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's server. The address is the setting topup.server.url (a system property), by default this machine.
 * Once logged in, every call carries the saved session's access token.
 */
object ApiClient {

    @JvmField
    val SERVER_API: ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("topup.server.url", "http://127.0.0.1:8080/")!!)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val access = SessionManager.instance?.access
            // The token is looked up on every request, not when the client is built, so a session
            // stored after login applies at once. With no session instance or a null token the
            // request goes out unchanged, and header() replaces any Authorization header already
            // set.
            chain.proceed(
                if (access == null) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $access").build()
            )
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(ApiService::class.java)
}

/**
 * A network or parsing failure throws from the suspend call, while an HTTP error status returns a
 * Response with isSuccessful false and a null body.
 */
interface ApiService {

    /**
     * Fields are URL-encoded into the POST body, and Retrofit leaves out a field whose value is
     * null, so a null sdk_version or release is not sent. The reply parses into SessionManager.
     */
    @FormUrlEncoded
    @POST("api/login")
    suspend fun login(
        @Field("username") username: String, @Field("password") password: String, @Field("pin") pin: String,
        @Field("android_id") androidId: String, @Field("device_name") deviceName: String,
        @Field("sdk_version") sdkVersion: String?, @Field("release") release: String?
    ): Response<SessionManager>

    @FormUrlEncoded
    @POST("api/otp/verify")
    suspend fun verifyOtp(
        @Field("phone") phone: String, @Field("android_id") androidId: String, @Field("device_name") deviceName: String,
        @Field("fcm_token") fcm: String?, @Field("release") release: String?, @Field("otp") code: String
    ): Response<UserSession>

    /**
     * Takes no parameters, so the POST carries no form fields; besides the path it sends only what
     * the interceptor adds.
     */
    @POST("api/otp/resend")
    suspend fun resendOtp(): Response<JsonResponse>

    @FormUrlEncoded
    @POST("api/reseller")
    suspend fun loadReseller(
        @Field("android_id") androidId: String, @Field("device_name") deviceName: String, @Field("fcm_token") fcm: String?
    ): Response<UserSession>

    /**
     * Sends the same path and fields as loadReseller.
     */
    @FormUrlEncoded
    @POST("api/reseller")
    suspend fun reloadReseller(
        @Field("android_id") androidId: String, @Field("device_name") deviceName: String, @Field("fcm_token") fcm: String?
    ): Response<UserSession>

    @GET("api/controller")
    suspend fun loadController(): Response<AppSettings>

    @GET("api/addbalance/gateways")
    suspend fun getAllGateways(): Response<List<AddBalanceGateway>>

    @GET("api/addbalance/manual")
    suspend fun getManualGateways(): Response<List<AddBalanceBankGateway>>

    /**
     * Posts to api/addbalance; every value, amount included, goes as the string the caller
     * formatted.
     */
    @FormUrlEncoded
    @POST("api/addbalance")
    suspend fun withdraw(
        @Field("gateway_id") gatewayId: String, @Field("number") number: String, @Field("trx_id") trxId: String,
        @Field("amount") amount: String, @Field("balance_type") balanceType: String
    ): Response<JsonResponse>

    /**
     * Both arguments become query parameters, e.g. type "x" and balance_type "y" request
     * api/transactions?type=x&balance_type=y.
     */
    @GET("api/transactions")
    suspend fun getTransactions(@Query("type") type: String, @Query("balance_type") balanceType: String): Response<List<Transaction>>

    @GET("api/bill/providers")
    suspend fun getBillProviders(): Response<List<BillProvider>>

    @GET("api/bill/history")
    suspend fun getBillpayHistory(): Response<List<BillHistory>>

    @FormUrlEncoded
    @POST("api/bill")
    suspend fun sendBillRequest(
        @Field("account_number") accountNumber: String, @Field("amount") amount: String,
        @Field("bill_provider") billProvider: String, @Field("bill_date") billDate: String, @Field("area") area: String,
        @Field("biller_name") billerName: String, @Field("phone") phone: String
    ): Response<JsonResponse>

    @GET("api/mobilebanking/gateways")
    suspend fun gateways(): Response<List<AltetixGateway>>

    @FormUrlEncoded
    @POST("api/mobilebanking")
    suspend fun sendAltetixRequest(
        @Field("option_id") optionId: String, @Field("amount") amount: String, @Field("number") number: String
    ): Response<JsonResponse>

    @GET("api/notices")
    suspend fun notices(): Response<List<Notice>>

    @GET("api/packages")
    suspend fun packages(@Query("operator") operator: String, @Query("is_drive") isDrive: String): Response<List<PackageItems>>

    @FormUrlEncoded
    @POST("api/package")
    suspend fun sendPackageRequest(@Field("package_id") packageId: String, @Field("number") number: String): Response<JsonResponse>

    @FormUrlEncoded
    @POST("api/profile/name")
    suspend fun changeName(@Field("name") name: String): Response<JsonResponse>

    @FormUrlEncoded
    @POST("api/profile/password")
    suspend fun changePassword(@Field("old") old: String, @Field("new") new: String): Response<JsonResponse>

    @FormUrlEncoded
    @POST("api/profile/pin")
    suspend fun changePin(@Field("old") old: String, @Field("new") new: String): Response<JsonResponse>

    @Multipart
    @POST("api/profile/photo")
    suspend fun uploadImage(@Part image: MultipartBody.Part): Response<JsonResponse>

    @FormUrlEncoded
    @POST("api/register")
    suspend fun registerSelf(
        @Field("username") username: String, @Field("surname") surname: String, @Field("email") email: String,
        @Field("name") name: String, @Field("password") password: String, @Field("pin") pin: String,
        @Field("phone") phone: String, @Field("mode") mode: String
    ): Response<JsonResponse>

    /**
     * Same path and fields as registerSelf, plus type_id sent as the Int's decimal text.
     */
    @FormUrlEncoded
    @POST("api/register")
    suspend fun registerReseller(
        @Field("username") username: String, @Field("surname") surname: String, @Field("email") email: String,
        @Field("name") name: String, @Field("password") password: String, @Field("pin") pin: String,
        @Field("phone") phone: String, @Field("mode") mode: String, @Field("type_id") typeId: Int
    ): Response<JsonResponse>

    /**
     * ResultCallback, as kind 12, copies this list into the registration fragment's items.
     */
    @GET("api/reseller/types")
    suspend fun getResellerTypes(): Response<List<StockType>>

    @GET("api/resellers")
    suspend fun resellers(): Response<List<UserSession>>

    @GET("api/reseller/search")
    suspend fun searchResellerByPhone(@Query("phone") phone: String): Response<JsonResponse>

    @FormUrlEncoded
    @POST("api/sendmoney")
    suspend fun sendMoney(
        @Field("amount") amount: String, @Field("number") number: String, @Field("balance_type") balanceType: String
    ): Response<JsonResponse>

    @GET("api/banks")
    suspend fun getBanks(): Response<List<Bank>>

    @FormUrlEncoded
    @POST("api/banking")
    suspend fun sendBankingRequest(
        @Field("bank_id") bankId: String, @Field("name") name: String, @Field("account_number") accountNumber: String,
        @Field("zilla") zilla: String, @Field("branch") branch: String, @Field("mobile") mobile: String,
        @Field("amount") amount: String
    ): Response<JsonResponse>

    @GET("api/operators")
    suspend fun operators(): Response<List<Operator>>

    @GET("api/offers")
    suspend fun amountOffers(): Response<List<AmountOffer>>

    /**
     * amount, is_prepaid and operator are Ints, so each is sent as decimal text, e.g. 50 as "50",
     * and an amount with decimals cannot be passed.
     */
    @FormUrlEncoded
    @POST("api/flexiload")
    suspend fun flexiload(
        @Field("number") number: String, @Field("amount") amount: Int, @Field("is_prepaid") isPrepaid: Int,
        @Field("operator") operatorId: Int
    ): Response<JsonResponse>

    @FormUrlEncoded
    @POST("api/offer")
    suspend fun offerRecharge(@Field("number") number: String, @Field("offer_id") offerId: String): Response<JsonResponse>

    @GET("api/history/flexiload")
    suspend fun flexiHistory(): Response<List<AllHistory>>

    @GET("api/history/banking")
    suspend fun bankingHistory(): Response<List<BankingHistory>>

    @GET("api/history/mobilebanking")
    suspend fun altetixHistory(): Response<List<AltetixHistory>>
}
