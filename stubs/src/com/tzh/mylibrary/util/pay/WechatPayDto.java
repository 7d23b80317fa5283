// Stand-in for the outside library com.tzh.mylibrary (not served): the WeChat pay answer that only
// ToolNetWorkInterface names.
package com.tzh.mylibrary.util.pay;

public class WechatPayDto {
}
