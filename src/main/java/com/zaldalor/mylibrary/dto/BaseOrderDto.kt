/*
 * Filled by JSON parsing; datas is nullable, so check status or datas before reading the order
 * fields.
 */
package com.zaldalor.mylibrary.dto

/**
 * A new recharge order: status 1 with its number and the pay routes, else msg.
 */
class BaseOrderDto(val status: Int, val msg: String?, val datas: OrderDto?) {
    class OrderDto(val order_no: String, val pay_type: String, val pay_type_wx: String)
}
