/*
 * Builds the requests the app sends to its server and hands them to the inherited get or post
 * together with the caller's HttpThirdApiResponseCallback. Each public method formats a path with
 * a query string, or a path plus a form body, and returns a ReturnData at once; that value only
 * says whether building and dispatching threw, while the server's answer goes to the callback.
 * Almost every request appends the app version code as ver, and many also add the agent id from
 * ApiConfig and the stored preference "pref_call_key" as key, so those sources must be ready
 * before such calls. A separate pair builds an absolute image URL with a random r value and
 * fetches it straight through the shared OkHttp client.
 */
package cn.solreren.services;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

import talvimex.sip.ui.MyApplication;
import talvimex.sip.utils.CallBackPreferencesWrapper;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * Every request method follows one shape: format the path or body, call get or post, catch any
 * exception, print it and return FAIL with the exception's message, otherwise return SUCCESS with
 * no message or data.
 */
public class CallApiService extends BaseService {
    /**
     * Encodes with UTF-8 form encoding, so "a b&c" becomes "a+b%26c" and cannot split into an
     * extra query field; null becomes the text "null", which is also what String.format writes for
     * a null %s, so encoded and unencoded fields show null the same way.
     */
    private static String encodeParam(String value) throws UnsupportedEncodingException {
        return value == null ? "null" : URLEncoder.encode(value, "UTF-8");
    }

    // 登录
    public ReturnData login2(String phone, String password, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/userlogin2020.jsp";
            // Phone and password are encoded so characters such as & or + stay inside their own
            // fields; os joins brand, model and release into one value, e.g.
            // "android_brand:B_model:M_version:13".
            path = String.format("%s?userid=%s&passwd=%s&os=%s&ver=%s",
                    path, encodeParam(phone), encodeParam(password),
                    "android_brand:" + Build.BRAND + "_model:" + Build.MODEL + "_version:" + Build.VERSION.RELEASE,
                    "" + MyApplication.getInstance().getVersionCode());
            // Nothing from the server is read here; a SUCCESS return below means only that the
            // request was built and passed to get without an exception.
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 一键登录
    public ReturnData autoAlogin(String token, String verifyid, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/commonaction.do?m=useroneclicklogin";
            // Sent as a form-urlencoded POST body, not a query string; channel and os are both the
            // literal "android", and a null token or verifyid is written as the text "null".
            String params = String.format("token=%s&agentid=%s&channel=%s&os=%s&verifyid=%s&ver=%s",
                    token, ApiConfig.getAgentId(false), "android",
                    "android", verifyid,
                    "" + MyApplication.getInstance().getVersionCode());

            this.post(path, params, "application/x-www-form-urlencoded", callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取广告
    public ReturnData getBanner(HttpThirdApiResponseCallback callback) {
        try {
            String path = "/agentpoint/webapi/getad.do";
            // The ad to fetch is chosen by ApiConfig.getDialerBannerId(), with a=getone asking for
            // a single entry.
            path = String.format("%s?a=getone&adid=%s&ver=%s", path, ApiConfig.getDialerBannerId(), "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }
    
    // 微信验证
    public ReturnData wxAuth(String code, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/commonaction.do?m=userwxvalidate";
            // The wxid field carries the code argument; os is device name plus SDK level, so a
            // device on API 33 sends "<device>_33".
            String params = String.format("wxid=%s&os=%s&ver=%s",
                    code, Build.DEVICE + "_" + Build.VERSION.SDK_INT,
                    "" + MyApplication.getInstance().getVersionCode()
            );
            this.post(path, params, "application/x-www-form-urlencoded", callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 微信绑定手机
    public ReturnData wxBindPhone(String icode, String phone, String wxid, String wxnickname, String wximgurl, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/commonaction.do?m=userwxlogin";
            // Only nickname and image URL go through encodeParam, so a value like "a/b?c" is sent
            // as "a%2Fb%3Fc"; icode, phone and wxid are inserted as given.
            String params = String.format("icode=%s&userid=%s&wxid=%s&wxnickname=%s&wximgurl=%s&agentid=%s&channel=%s&os=%s&ver=%s",
                    icode, phone, wxid, encodeParam(wxnickname), encodeParam(wximgurl),
                    ApiConfig.getAgentId(false),
                    "android",
                    Build.DEVICE + "_" + Build.VERSION.SDK_INT,
                    "" + MyApplication.getInstance().getVersionCode()
            );
            this.post(path, params, "application/x-www-form-urlencoded", callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取注销验证码
    public ReturnData getUnregisterCode(String phone, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/user/index.do";
            // Asks the server for the code that unregister later sends back as icode; both calls
            // share /user/index.do and differ only by m.
            path = String.format("%s?m=geticode&userid=%s&agentid=%s&key=%s&ver=%s",
                    path, phone, ApiConfig.getAgentId(false), CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 注销
    public ReturnData unregister(String phone, String code, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/user/index.do";
            // Needs the icode obtained through getUnregisterCode for the same phone, plus the
            // stored call key, to be accepted as m=deleteuser.
            path = String.format("%s?m=deleteuser&userid=%s&icode=%s&agentid=%s&key=%s&ver=%s",
                    path, phone, code,
                    ApiConfig.getAgentId(false),
                    CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 注册
    public ReturnData register(String phone, String password, String wxOpenidOrSUID, String code, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/usereg.jsp";
            // The key field is the MD5 of this literal followed by the phone number, computed on
            // every call rather than read from preferences.
            String salt = "SALT_PLACEHOLDER";
            // The phone is joined before any encoding, so a null phone is hashed as the text
            // "null", matching the "null" encodeParam sends as userid.
            String saltWithPhone = salt + phone;
            saltWithPhone = CryptoTools.md5(saltWithPhone);
            // The id field carries the agent id and suid carries wxOpenidOrSUID; phone, password,
            // suid and code are encoded, the MD5 key is sent as returned.
            path = String.format("%s?userid=%s&passwd=%s&id=%s&suid=%s&icode=%s&key=%s&channel=%s&ver=%s",
                    path, encodeParam(phone), encodeParam(password), ApiConfig.getAgentId(false), encodeParam(wxOpenidOrSUID), encodeParam(code), saltWithPhone,
                    "android",
                    "" + MyApplication.getInstance().getVersionCode()
            );
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取注册、找回密码验证码
    public ReturnData getCode2022_2(String phone, String nc_token, String csessionid, String sig, Integer type, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/geticode2022.jsp";
            // A null type falls back to 1, so the request always sends a number for type.
            if (null == type) {
                type = 1;
            }
            // The three verification values nc_token, csessionid and sig are encoded because they
            // come from an outside check; the phone and agent id are inserted as given.
            path = String.format("%s?userid=%s&agentid=%s&nc_token=%s&csessionid=%s&sig=%s&type=%d&ver=%s",
                    path, phone, ApiConfig.getAgentId(false), encodeParam(nc_token), encodeParam(csessionid), encodeParam(sig), type,
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 呼叫
    public ReturnData webCall2020(String caller, String callee, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/webcall2020.jsp";
            // The caller's number goes in userid and the dialed number in called; the stored call
            // key is sent with them.
            path = String.format("%s?userid=%s&called=%s&key=%s&ver=%s",
                    path, caller, callee, CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 查询余额
    public ReturnData getBalance(String phone, String balanceType, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/getmoney.jsp";
            // The balanceType argument is sent under the parameter name date, not type.
            path = String.format("%s?userid=%s&date=%s&key=%s&ver=%s",
                    path, phone, balanceType, CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取呼叫记录
    public ReturnData getCallList(String phone, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/listcdr.jsp";
            // Lists call records for the given phone, sending only userid, key and ver.
            path = String.format("%s?userid=%s&key=%s&ver=%s",
                    path, phone, CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 找回密码
    public ReturnData findPwd(String phone, String code, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/usermanager.jsp";
            // Shares /webapi/usermanager.jsp with changePwd; operatype=1 selects the reset flow,
            // here driven by a verification code instead of the old password.
            path = String.format("%s?operatype=1&userid=%s&agentid=%s&code=%s&key=%s&ver=%s",
                    path, phone, ApiConfig.getAgentId(false), code, CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 修改密码
    public ReturnData changePwd(String phone, String old_pwd, String new_pwd, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/usermanager.jsp";
            // Argument order and field order differ: new_pwd goes to passwd and old_pwd to
            // oldpasswd, so swapping them at the call site would send the passwords the wrong way
            // round.
            path = String.format("%s?operatype=2&userid=%s&passwd=%s&oldpasswd=%s&key=%s&ver=%s",
                    path, encodeParam(phone), encodeParam(new_pwd), encodeParam(old_pwd), CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取更新信息
    public ReturnData getUpdate(HttpThirdApiResponseCallback callback) {
        try {
            // The only request here sent with no query at all, so no ver, agent id or key reaches
            // the server.
            String path = "/webapi/update.jsp";
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取充值方案
    public ReturnData getRechargeList(HttpThirdApiResponseCallback callback) {
        try {
            String path = "/agentpoint/webapi/userrechargeplan.do";
            // Fetches the list of recharge plans for the agent; a planid from this list is what
            // genOrder sends.
            path = String.format("%s?a=getlist&agentid=%s&key=%s&ver=%s",
                    path, ApiConfig.getAgentId(false), CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 生成充值订单
    public ReturnData genOrder(String phone, String type, Integer quantity, String planid, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/agentpoint/webapi/createrechargeorder.do";
            // Creates an order on createrechargeorder.do with a=common2024; the weixin, alipay and
            // caller-chosen a values below reuse the same endpoint to fetch payment info for an
            // order_no.
            path = String.format("%s?a=common2024&userid=%s&type=%s&quantity=%d&planid=%s&key=%s&ver=%s",
                    path, phone, type, quantity, planid, CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取微信订单信息
    public ReturnData getWxOrderInfo(String order_no, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/agentpoint/webapi/createrechargeorder.do";
            path = String.format("%s?a=weixin&order_no=%s&agentid=%s&key=%s&ver=%s",
                    path, order_no, ApiConfig.getAgentId(false), CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }
    // 获取富友订单信息
    public ReturnData genFuiouOrder(String order_no, String method, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/agentpoint/webapi/createrechargeorder.do";
            // The caller's method string becomes the a value directly, and unlike the other order
            // calls no key is sent.
            path = String.format("%s?a=%s&order_no=%s&agentid=%s&ver=%s",
                    path, method, order_no, ApiConfig.getAgentId(false),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取订单信息
    public ReturnData getAlipayOrderInfo(String order_no, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/agentpoint/webapi/createrechargeorder.do";
            // Same as getWxOrderInfo except a=alipay; both need an order_no produced earlier, for
            // example by genOrder.
            path = String.format("%s?a=alipay&order_no=%s&agentid=%s&key=%s&ver=%s",
                    path, order_no, ApiConfig.getAgentId(false), CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取账户中的微信订单信息
    public ReturnData getShopWxOrderInfo(String order_no, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/user/shopapipayorder.do";
            // Uses /user/shopapipayorder.do with m=pay rather than the recharge endpoint, while
            // keeping the same order_no, agentid and key fields as getWxOrderInfo.
            path = String.format("%s?m=pay&a=weixin&order_no=%s&agentid=%s&key=%s&ver=%s",
                    path, order_no, ApiConfig.getAgentId(false), CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取账户中的支付宝订单信息
    public ReturnData getShopAlipayOrderInfo(String order_no, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/user/shopapipayorder.do";
            // Identical to getShopWxOrderInfo apart from a=alipay.
            path = String.format("%s?m=pay&a=alipay&order_no=%s&agentid=%s&key=%s&ver=%s",
                    path, order_no, ApiConfig.getAgentId(false), CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }

    // 获取首页Tab信息
    public ReturnData getIndexTabs(HttpThirdApiResponseCallback callback) {
        try {
            String path = "/commonaction.do";
            // The agentid here is written as a literal in the query instead of coming from
            // ApiConfig.getAgentId, so changing the configured agent does not change this request.
            path = String.format("%s?m=getappmodel&agentid=1&ver=%s",
                    path,
                    "" + MyApplication.getInstance().getVersionCode());
            this.get(path, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }


    // ========================== Get Image ================================ //

    public String getSmsImCodeUrl() {
        // Unlike the other methods this returns an absolute URL, prefixing
        // ApiConfig.getServerUrl(), because the result is used directly as an image address rather
        // than passed to get or post.
        String path = "/commonaction.do?m=getsmsimcode&r=";
        // r is a fresh Random().nextInt() on each call and may be negative, e.g. r=-42, so two
        // calls return different URLs and a URL shown earlier never matches a later one.
        return String.format("%s%s%s&ver=%s",
                ApiConfig.getServerUrl(), path, "" + new Random().nextInt(),
                "" + MyApplication.getInstance().getVersionCode());
    }

    public void getSmsImCodeImage(Callback callback) {
        // Calls getSmsImCodeUrl again, so the requested URL has its own new r rather than one a
        // caller received before.
        Request request = new Request.Builder().url(this.getSmsImCodeUrl()).build();
        // Skips get and ReturnData and enqueues on the inherited mHttpClient, so OkHttp reports
        // the image response or failure to the raw Callback on its own thread.
        this.mHttpClient.newCall(request).enqueue(callback);
    }
    
    // 查询结果
    public ReturnData mycallCdr(String thirdCalleePhone, long callTime, HttpThirdApiResponseCallback callback) {
        try {
            String path = "/webapi/httpmycallcdr2021.jsp";
            // The caller is the phone number stored in preferences, not an argument; the time
            // window runs from callTime to one minute later, so callTime at 10:00:00 sends endtime
            // 10:01:00, each formatted by TimeTools.getDateTimeString.
            String params = String.format("caller=%s&called=%s&starttime=%s&endtime=%s&key=%s&ver=%s",
                    CallBackPreferencesWrapper.getInstance().getPhoneNumber(),
                    thirdCalleePhone,
                    TimeTools.getDateTimeString(callTime),
                    TimeTools.getDateTimeString(callTime + 60 * 1000),
                    CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("pref_call_key"),
                    "" + MyApplication.getInstance().getVersionCode()
            );
            // Sent as a form-urlencoded POST like autoAlogin, and callTime is treated as
            // milliseconds because 60 * 1000 is added to it to reach the end time.
            this.post(path, params, "application/x-www-form-urlencoded", callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new ReturnData(ErrorInfo.FAIL.intValue(), e.getMessage(), null);
        }
        return new ReturnData(ErrorInfo.SUCCESS.intValue(), null, null);
    }
}
