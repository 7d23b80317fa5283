/*
 * Shows the rewarded-ad earnings screen: initData loads the balance details and the red-packet
 * message feed, and initView binds the layout, sets up the sign-day and history lists and at once
 * offers a rewarded video. When the ad reports a reward, adUserAdReward claims it, shows
 * SignSucceedDialog with the earlier balance and the amount earned, then reloads the balance,
 * which refills binding.dto, both adapters and the progress bar. binding.dto also feeds the daily
 * ad limit check, the withdraw screen and the rules page.
 */
package com.zaldalor.mylibrary.tool

import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.gyf.immersionbar.ImmersionBar
import com.tzh.ad.util.AdUtil
import com.tzh.ad.util.RewardedVideoAdUtil
import com.tzh.mylibrary.base.XBaseBindingActivity
import com.tzh.mylibrary.util.grid
import com.tzh.mylibrary.util.initAdapter
import com.tzh.mylibrary.util.linear
import com.tzh.mylibrary.util.toDefault
import com.zaldalor.mylibrary.R
import com.zaldalor.mylibrary.activity.WebLibActivity
import com.zaldalor.mylibrary.adapter.SignDayAdapter
import com.zaldalor.mylibrary.adapter.SignHistoryAdapter
import com.zaldalor.mylibrary.databinding.ActivityRedPacketBinding
import com.zaldalor.mylibrary.network.ToolNetWorkApi
import com.zaldalor.mylibrary.util.ad.AdConfigUtil

class ReadPackActivity : XBaseBindingActivity<ActivityRedPacketBinding>(R.layout.activity_red_packet) {
    private val mSignSureDialog: SignSucceedDialog by lazy {
        SignSucceedDialog(this, SignSucceedSingListener(this))
    }

    private val mSignDayAdapter: SignDayAdapter by lazy {
        SignDayAdapter()
    }
    private val mSignHistoryAdapter: SignHistoryAdapter by lazy {
        SignHistoryAdapter()
    }

    override fun initData() {
        adUserBalance()
        redPacketMsg()
    }

    override fun initView() {
        binding.activity = this
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
        // With seven columns, the sign-day items lay out seven to a row.
        binding.recyclerView.grid(7).initAdapter(mSignDayAdapter)
        binding.recyclerViewHistory.linear().initAdapter(mSignHistoryAdapter)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvReward.setOnClickListener {
            loadVideo()
        }
        binding.ivDeposit.setOnClickListener {
            // The balance string is passed on unchanged, or "0" before any balance has loaded.
            WithdrawActivity.start(this, binding.dto?.balance.toDefault("0"))
        }
        loadVideo()
    }

    override fun onCloseActivity() {

    }

    /**
     * 广告激励获取详细信息
     */
    private fun adUserBalance() {
        val proxy = ToolNetWorkApi.adUserBalance(this)
        proxy.subscribe({
            val dataDto = it.dataDto
            binding.dto = dataDto
            mSignDayAdapter.setDatas(dataDto.sign_days.toDefault(arrayListOf()))
            mSignHistoryAdapter.setDatas(dataDto.list.toDefault(arrayListOf()))
            // The percentage string is parsed as a float and truncated, so "37.8" gives 37; a
            // missing value falls back to "0f", which parses as 0.
            binding.pb.progress = dataDto.balance_percentage.toDefault("0f").toFloat().toInt()
        }) {
        }
    }

    /**
     * 获取消息列表
     */
    private fun redPacketMsg() {
        val proxy = ToolNetWorkApi.redPacketMsg(this)
        proxy.subscribe({
            binding.marquee.setAdapter(RedPacketMarqueeViewAdapter(this, it.dataDto.listDto))
        }) {
        }
    }

    fun loadVideo() {
        // The daily limit is checked only after the balance has loaded; while binding.dto is null
        // the ad is shown without the check.
        if (binding.dto != null) {
            if (binding.dto?.ad_num.toDefault("0").toInt() == 0) {
                Toast.makeText(this, "当天赚钱机会已经用光咯~", Toast.LENGTH_SHORT).show()
                return
            }
        }
        RewardedVideoAdUtil.showRewardedVideoAd(
            this, AdConfigUtil.configDto.rewardId.toDefault(""),
            object : AdUtil.MyRewardedAdListener {
                override fun onRewardArrived() {
                    // Only a granted reward starts the claim; errors and closing the ad do nothing
                    // here.
                    adUserAdReward()
                }

                override fun onError(s: String) {

                }

                override fun loaded() {

                }

                override fun close() {

                }
            })
    }

    /**
     * 领取奖励
     */
    fun adUserAdReward() {
        val proxy = ToolNetWorkApi.adUserAdReward(this)
        proxy.subscribe({
            // binding.dto still holds the balance from before this reward, because adUserBalance
            // is called only after the dialog is shown.
            mSignSureDialog.show(
                binding.dto?.balance.toDefault("0f").toFloat(), it.dataDto.amount.toDefault("0f").toFloat()
            )
            //刷新信息
            adUserBalance()
        }) {
            Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }

    fun toRule() {
        WebLibActivity.start(this, binding.dto?.url.toDefault(""))
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ReadPackActivity::class.java)
            context.startActivity(intent)
        }
    }
}
