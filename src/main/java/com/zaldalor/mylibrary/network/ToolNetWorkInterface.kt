/*
 * Declares the backend HTTP calls as a Retrofit service. Each method returns an RxJava Observable
 * that wraps the reply in BaseResDto, and paged lists are further wrapped in BaseResPageDto.
 * Nearly every method takes its arguments as an ArrayMap sent through @QueryMap, so even the POST
 * and PUT calls carry their data in the URL query string rather than in a request body. The one
 * exception, uploadActiveData, sends headers from a map with a serialized body, and targets an
 * absolute URL that Retrofit uses in place of the base URL. ossUpload combines query parameters
 * with a single multipart file part, and a Retrofit-created Observable sends its request only when
 * subscribed.
 */
package com.zaldalor.mylibrary.network

import android.util.ArrayMap

import com.tzh.mylibrary.util.pay.WechatPayDto
import com.zaldalor.mylibrary.dto.AppMsgConfigDto
import com.zaldalor.mylibrary.dto.BannerDto
import com.zaldalor.mylibrary.dto.BaseConsigneeDto
import com.zaldalor.mylibrary.dto.LoginDto
import com.zaldalor.mylibrary.dto.MessageAllDto
import com.zaldalor.mylibrary.dto.RechargeDto
import com.zaldalor.mylibrary.dto.SMSDetailDto
import com.zaldalor.mylibrary.dto.SendListDto
import com.zaldalor.mylibrary.dto.SmsPackageDto
import com.zaldalor.mylibrary.dto.SocialListDto
import com.zaldalor.mylibrary.tool.RedDto
import com.zaldalor.mylibrary.tool.RedPacketMsgDto
import com.zaldalor.mylibrary.tool.SignRedDto
import com.zaldalor.mylibrary.util.fuiou.FYPayDto
import com.zaldalor.mylibrary.util.img.UpLoadImageDto

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * Paths that begin with a slash resolve against the host root of the base URL, so any path segment
 * in the base URL is dropped for these calls. rechargeIconWxBuy, rechargeIconAlipayBuy and
 * rechargeFuYouBuy all post to /user_sms/package_buy and differ only in their declared result
 * type. Choosing one of them decides whether the reply's data is read as WechatPayDto, as FYPayDto
 * or left as Any.
 */
interface ToolNetWorkInterface {

    //广告激励获取详细信息
    @GET("/ad_user_balance")
    fun adUserBalance(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<RedDto>>

    //领取奖励
    @POST("/ad_user_ad_reward")
    fun adUserAdReward(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<SignRedDto>>

    //一键登录
    @POST("/user/onemobile/login")
    fun login(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<LoginDto>>

    //用户发送短信
    @POST("/user_sms/send")
    fun sendSms(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //消息列表
    @GET("/user_sms/inbox/list")
    fun getSmsList(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<BaseConsigneeDto>>

    //未读消息列表
    @GET("/user_sms/inbox/count")
    fun getCount(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<BaseConsigneeDto>>

    //点开 进入会员
    @POST("/user_sms/ad_user_to_sms_inbox_vip")
    fun adUserToSmsInboxVip(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //充值  微信
    @POST("/user_sms/package_buy")
    fun rechargeIconWxBuy(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<WechatPayDto>>

    //充值  支付宝
    @POST("/user_sms/package_buy")
    fun rechargeIconAlipayBuy(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //富友支付
    @POST("/user_sms/package_buy")
    fun rechargeFuYouBuy(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<FYPayDto>>

    //短信售价
    @GET("/user_sms/package_prices")
    fun packagePrices(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<List<SmsPackageDto>>>

    //短信数量
    @GET("/user_sms/package_count")
    fun packageCount(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<MessageAllDto>>

    //充值购买记录
    @GET("/user_sms/package_buy_log")
    fun packageBuyLog(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<BaseResPageDto<RechargeDto>>>

    //小米
    @POST("/xiaomi/postads")
    fun xiaomiPost(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //vivo
    @POST("/vivo/postads")
    fun vivoPost(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //banner轮播
    @GET("/user_sms/ads")
    fun ads(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<BaseResPageDto<BannerDto>>>

    //发送短信列表
    @GET("/user_sms/send_logs")
    fun sendLogs(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<BaseResPageDto<SendListDto>>>

    //发送短信详情
    @GET("/user_sms/send_info_logs")
    fun sendInfoLogs(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<BaseResPageDto<SMSDetailDto>>>

    //取消短信
    @PUT("/user_sms/send_cancel")
    fun sendCancel(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //信息设置-提交
    @POST("/user_sms/send_social_app_msg_v2")
    fun sendSocialAppMsg(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //App消息-头部背景
    @GET("/user_sms/send_social_app_msg_config")
    fun sendSocialAppMsgConfig(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<AppMsgConfigDto>>

    //已设置消息列表
    @GET("/user_sms/send_social_app_msg_list")
    fun sendSocialAppMsgList(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<BaseResPageDto<SocialListDto>>>

    //OPPO后台上传
    @POST("https://api.ads.heytapmobi.com/api/uploadActiveData")
    fun uploadActiveData(@HeaderMap headerMap: ArrayMap<String, Any>, @Body params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //红包消息
    @GET("/red_packet_msgs")
    fun redPacketMsg(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<BaseResPageDto<RedPacketMsgDto>>>

    //提现
    @POST("/ad_user_balance_withdrawal")
    fun adUserBalanceWithdrawal(@QueryMap params: ArrayMap<String, Any>): Observable<BaseResDto<Any>>

    //    图片
    @Multipart
    @POST("/attachment/upload")
    fun ossUpload(
        @QueryMap params: ArrayMap<String, Any>, @Part file: MultipartBody.Part
    ): Observable<BaseResDto<UpLoadImageDto>>
}
