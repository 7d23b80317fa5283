/*
 * Empty types with no fields, so parsing an answer into them keeps none of its values.
 */
package com.zaldalor.mylibrary.dto

// Answers of ToolNetWorkInterface calls that nothing here makes.
class AppMsgConfigDto

class BannerDto

class BaseConsigneeDto

class LoginDto

class MessageAllDto

class RechargeDto

class SMSDetailDto

class SendListDto

class SmsPackageDto

class SocialListDto
