/*
 * Single shared entry to the tool API's Retrofit interface. Each public call rebuilds the service
 * if the base address changed, adds the stored token to its parameters and returns an Observable
 * that sends nothing until subscribed; the request then runs on an io thread and its result
 * arrives through the main Looper.
 */
package com.zaldalor.mylibrary.network

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap

import com.zaldalor.mylibrary.util.user.SPUtil

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The tool API on the server setting "api.server.url"; requests run on the io threads and their
 * answers arrive on the main thread.
 */
object ToolNetWorkApi {
    private var baseUrl = ""
    private lateinit var service: ToolNetWorkInterface
    /**
     * A Scheduler posting to a main-Looper Handler, so subscriber callbacks can touch views.
     */
    private val mainThread = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    // Built again only when the setting has changed.
    private fun api(): ToolNetWorkInterface {
        // Retrofit rejects a base URL whose path does not end in "/", hence the appended slash.
        val url = System.getProperty("api.server.url", "http://localhost:8080") + "/"
        if (url != baseUrl) {
            service = Retrofit.Builder().baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ToolNetWorkInterface::class.java)
            baseUrl = url
        }
        return service
    }

    // Every request carries the user's token.
    private fun params(): ArrayMap<String, Any> =
        ArrayMap<String, Any>().apply { put("token", SPUtil.getInstance().getString("token")) }

    private fun <T> Observable<T>.onMain(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(mainThread)

    fun adUserBalance(context: Context) = api().adUserBalance(params()).onMain()

    fun redPacketMsg(context: Context) = api().redPacketMsg(params()).onMain()

    fun adUserAdReward(context: Context) = api().adUserAdReward(params()).onMain()

    fun adUserBalanceWithdrawal(context: Context, amount: String) =
        api().adUserBalanceWithdrawal(params().apply { put("amount", amount) }).onMain()
}
