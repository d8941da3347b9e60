package app.di

import api.FormsApi
import app.core.EncryptedPrefs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The forms service's client: the forms api on the stored forms url, through the api's http client. */
class FormsNetworkModule {

    fun provideFormsApi(
        gsonConverterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient,
        encryptedPrefs: EncryptedPrefs
    ): FormsApi = Retrofit.Builder()
        .baseUrl(encryptedPrefs.formsUrl)
        .addConverterFactory(gsonConverterFactory)
        .client(okHttpClient)
        .build()
        .create(FormsApi::class.java)

    companion object {
        /** The module's binding as the graph's factory calls it. */
        @JvmStatic
        fun provideFormsApi(
            module: FormsNetworkModule,
            gsonConverterFactory: GsonConverterFactory,
            okHttpClient: OkHttpClient,
            encryptedPrefs: EncryptedPrefs
        ): FormsApi = module.provideFormsApi(gsonConverterFactory, okHttpClient, encryptedPrefs)
    }
}
