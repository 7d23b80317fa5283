package com.zaldalor.mylibrary.tool

/**
 * The red packet account: balance in yuan, its progress to a withdrawal in percent, the sign days
 * and reward history as display texts, the ads left today and the rule page.
 */
class RedDto(
    val balance: String?,
    val sign_days: List<String>?,
    val list: List<String>?,
    val balance_percentage: String?,
    val ad_num: String?,
    val url: String?
)

/**
 * The amount one watched ad earned.
 */
class SignRedDto(val amount: String?)

/**
 * One line of the red packet news.
 */
class RedPacketMsgDto(val msg: String?)
