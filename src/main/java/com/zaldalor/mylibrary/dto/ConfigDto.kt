/*
 * ConfigDto's fields have defaults, so keys the answer lacks keep false, 0 or an empty string.
 */
package com.zaldalor.mylibrary.dto

/**
 * The launcher's config answer; data is null when the answer holds none.
 */
class BaseConfigDto(val data: ConfigDto?)

class ConfigDto {
    var isConfig: Boolean = false
    var ad_channel: Int = 0
    var isHideAd: Boolean = false
    var ad_app_id: String = ""
    var ad_spread_id: String = ""
    var insert_screen_id: String = ""
    var rewardId: String = ""
}
