/*
 * Generic answer envelopes: the JSON key "data" fills dataDto and "list" fills listDto, through
 * the field-targeted SerializedName.
 */
package com.zaldalor.mylibrary.network

import com.google.gson.annotations.SerializedName

/**
 * The tool API's answer: code 200 with data, or another code with msg.
 */
class BaseResDto<T>(val code: Int, val msg: String, @field:SerializedName("data") val dataDto: T)

class BaseResPageDto<T>(@field:SerializedName("list") val listDto: List<T>)
