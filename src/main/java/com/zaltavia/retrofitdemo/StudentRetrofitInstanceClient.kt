/*
 * Keeps one shared OkHttpClient, with logging off and 180-second connect, read and write timeouts,
 * and builds Gson-backed Retrofit instances on that client against BASE_URL for services such as
 * StudentAPIInterface.
 */
package com.zaltavia.retrofitdemo

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class StudentRetrofitInstanceClient {

    companion object {

        /**
         * Read once, when the companion object first loads. Setting the school.server.url system
         * property later has no effect, and if the property is absent the built-in default is
         * used.
         */
        val BASE_URL : String = System.getProperty("school.server.url") ?: "https://app.campus-portal.example"
        // Request bodies and URLs carry passwords and tokens, so nothing is logged
        val interceptor : HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
        val client : OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .build()

        fun getRetrofitInstance() : Retrofit {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .build()
        }

        /**
         * Each read calls getRetrofitInstance again and builds a new Retrofit, but every such
         * instance shares the one client above.
         */
        val retrofitInstance : Retrofit
            @JvmName("retrofitInstance") get() = getRetrofitInstance()
    }
}
