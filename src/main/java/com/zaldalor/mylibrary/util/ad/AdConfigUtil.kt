package com.zaldalor.mylibrary.util.ad

import com.zaldalor.mylibrary.dto.ConfigDto

object AdConfigUtil {
    /**
     * Empty ids until the launcher's config arrives.
     */
    @JvmStatic
    var configDto: ConfigDto = ConfigDto()

    @JvmStatic
    fun getAdAppId(): String = configDto.ad_app_id

    @JvmStatic
    fun getAdSpreadId(): String = configDto.ad_spread_id

    @JvmStatic
    fun getInsertScreenId(): String = configDto.insert_screen_id
}
