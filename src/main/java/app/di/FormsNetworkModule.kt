package app.di

import api.FormsApi
import app.core.EncryptedPrefs
import com.branelor.media.sytalix.provider.repository.models.ElementChoiceDTO
import com.branelor.media.sytalix.provider.repository.models.FormElementDTO
import com.branelor.media.sytalix.provider.repository.models.FormsResponseDTO
import com.branelor.media.sytalix.provider.repository.models.IconDTO
import com.github.jasminb.jsonapi.ResourceConverter
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The forms service's client: the forms api on the stored forms url, through the api's http client. The forms and
 * their elements come as JSON:API documents (read into the annotated DTOs); anything else (a submit's answer) as JSON.
 */
class FormsNetworkModule {

    fun provideFormsApi(
        gsonConverterFactory: GsonConverterFactory,
        okHttpClient: OkHttpClient,
        encryptedPrefs: EncryptedPrefs
    ): FormsApi = Retrofit.Builder()
        .baseUrl(encryptedPrefs.formsUrl)
        .addConverterFactory(
            JSONAPIConverterFactory(
                ResourceConverter(FormsResponseDTO::class.java, IconDTO::class.java, FormElementDTO::class.java, ElementChoiceDTO::class.java)
            )
        )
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
