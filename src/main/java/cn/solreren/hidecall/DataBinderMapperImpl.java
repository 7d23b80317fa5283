/*
 * Picks the binding class for each of this module's layouts and converts between layout tags,
 * layout resource ids and variable ids. A request arrives with an R.layout id, which the static
 * table INTERNAL_LAYOUT_ID_LOOKUP turns into a local number from 1 to 54. The single-view
 * getDataBinder then checks the root view's tag string and constructs the binding for that layout.
 * getLayoutId goes the other way, from tag string back to R.layout id, and convertBrIdToString
 * names variable ids; each uses a nested holder class whose table is filled when that class is
 * first used. Layouts not known here yield null or 0, and collectDependencies supplies four
 * further mappers.
 */
package cn.solreren.hidecall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.solreren.hidecall.databinding.ActivityAboutBindingImpl;
import cn.solreren.hidecall.databinding.ActivityAccountInfoBindingImpl;
import cn.solreren.hidecall.databinding.ActivityCallBindingImpl;
import cn.solreren.hidecall.databinding.ActivityCallLogListBindingImpl;
import cn.solreren.hidecall.databinding.ActivityChangePwdBindingImpl;
import cn.solreren.hidecall.databinding.ActivityConsigneeListBindingImpl;
import cn.solreren.hidecall.databinding.ActivityContentAdBindingImpl;
import cn.solreren.hidecall.databinding.ActivityDialerBindingImpl;
import cn.solreren.hidecall.databinding.ActivityDialogBindingImpl;
import cn.solreren.hidecall.databinding.ActivityFindBindingImpl;
import cn.solreren.hidecall.databinding.ActivityFindPwdBindingImpl;
import cn.solreren.hidecall.databinding.ActivityKefu2BindingImpl;
import cn.solreren.hidecall.databinding.ActivityKefuBindingImpl;
import cn.solreren.hidecall.databinding.ActivityLauncherBindingImpl;
import cn.solreren.hidecall.databinding.ActivityLoginBindingImpl;
import cn.solreren.hidecall.databinding.ActivityMainBindingImpl;
import cn.solreren.hidecall.databinding.ActivityMessageBindingImpl;
import cn.solreren.hidecall.databinding.ActivityMoreSettingsBindingImpl;
import cn.solreren.hidecall.databinding.ActivityMySmsDetailBindingImpl;
import cn.solreren.hidecall.databinding.ActivityNewKefuBindingImpl;
import cn.solreren.hidecall.databinding.ActivityNewsBindingImpl;
import cn.solreren.hidecall.databinding.ActivityPhonebookBindingImpl;
import cn.solreren.hidecall.databinding.ActivityProvicy2BindingImpl;
import cn.solreren.hidecall.databinding.ActivityProvicyBindingImpl;
import cn.solreren.hidecall.databinding.ActivityRechargeAlipayBindingImpl;
import cn.solreren.hidecall.databinding.ActivityRechargeReBindingImpl;
import cn.solreren.hidecall.databinding.ActivityRechargeWxpayBindingImpl;
import cn.solreren.hidecall.databinding.ActivityRechargesBindingImpl;
import cn.solreren.hidecall.databinding.ActivityRecycleViewBindingImpl;
import cn.solreren.hidecall.databinding.ActivityRegisterBindingImpl;
import cn.solreren.hidecall.databinding.ActivitySelectContactBindingImpl;
import cn.solreren.hidecall.databinding.ActivitySetAnswerBindingImpl;
import cn.solreren.hidecall.databinding.ActivitySetAreacodeBindingImpl;
import cn.solreren.hidecall.databinding.ActivitySetBootBindingImpl;
import cn.solreren.hidecall.databinding.ActivitySetToneBindingImpl;
import cn.solreren.hidecall.databinding.ActivitySettingsBindingImpl;
import cn.solreren.hidecall.databinding.ActivityUnregisterBindingImpl;
import cn.solreren.hidecall.databinding.ActivityVideoPlayBindingImpl;
import cn.solreren.hidecall.databinding.ActivityWebViewBindingImpl;
import cn.solreren.hidecall.databinding.ActivityWxBindPhoneBindingImpl;
import cn.solreren.hidecall.databinding.ActivityWxResultBindingImpl;
import cn.solreren.hidecall.databinding.AdapterCircleImageBindingImpl;
import cn.solreren.hidecall.databinding.AdapterConsigneeListBindingImpl;
import cn.solreren.hidecall.databinding.AdapterRechargeListBindingImpl;
import cn.solreren.hidecall.databinding.AdapterSelectContactBindingImpl;
import cn.solreren.hidecall.databinding.AdapterSendListBindingImpl;
import cn.solreren.hidecall.databinding.AdapterSmsDetailListBindingImpl;
import cn.solreren.hidecall.databinding.AdapterSmsPackageBindingImpl;
import cn.solreren.hidecall.databinding.AdapterSocialListBindingImpl;
import cn.solreren.hidecall.databinding.DialogCallChooserListBindingImpl;
import cn.solreren.hidecall.databinding.DialogOrderPlayBindingImpl;
import cn.solreren.hidecall.databinding.DialogVerifyAgreementBindingImpl;
import cn.solreren.hidecall.databinding.FragmentPassMessageBindingImpl;
import cn.solreren.hidecall.databinding.FragmentSendMessageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state: every lookup reads static tables that the code here writes only inside
 * static initialisers, so instances behave alike. Methods return null or 0 when a layout is not
 * one of this module's. They throw only when a layout is recognised but its root view has a
 * missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 54 with no gaps or repeats. 0 stays free because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads that as a layout it
   * does not handle. Adding a layout needs an unused number here, a put in the static block below,
   * a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 2;

  private static final int LAYOUT_ACTIVITYCALL = 3;

  private static final int LAYOUT_ACTIVITYCALLLOGLIST = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 5;

  private static final int LAYOUT_ACTIVITYCONSIGNEELIST = 6;

  private static final int LAYOUT_ACTIVITYCONTENTAD = 7;

  private static final int LAYOUT_ACTIVITYDIALER = 8;

  private static final int LAYOUT_ACTIVITYDIALOG = 9;

  private static final int LAYOUT_ACTIVITYFIND = 10;

  private static final int LAYOUT_ACTIVITYFINDPWD = 11;

  private static final int LAYOUT_ACTIVITYKEFU = 12;

  private static final int LAYOUT_ACTIVITYKEFU2 = 13;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMESSAGE = 17;

  private static final int LAYOUT_ACTIVITYMORESETTINGS = 18;

  private static final int LAYOUT_ACTIVITYMYSMSDETAIL = 19;

  private static final int LAYOUT_ACTIVITYNEWKEFU = 20;

  private static final int LAYOUT_ACTIVITYNEWS = 21;

  private static final int LAYOUT_ACTIVITYPHONEBOOK = 22;

  private static final int LAYOUT_ACTIVITYPROVICY = 23;

  private static final int LAYOUT_ACTIVITYPROVICY2 = 24;

  private static final int LAYOUT_ACTIVITYRECHARGEALIPAY = 25;

  private static final int LAYOUT_ACTIVITYRECHARGERE = 26;

  private static final int LAYOUT_ACTIVITYRECHARGEWXPAY = 27;

  private static final int LAYOUT_ACTIVITYRECHARGES = 28;

  private static final int LAYOUT_ACTIVITYRECYCLEVIEW = 29;

  private static final int LAYOUT_ACTIVITYREGISTER = 30;

  private static final int LAYOUT_ACTIVITYSELECTCONTACT = 31;

  private static final int LAYOUT_ACTIVITYSETANSWER = 32;

  private static final int LAYOUT_ACTIVITYSETAREACODE = 33;

  private static final int LAYOUT_ACTIVITYSETBOOT = 34;

  /**
   * Holds 36 while the next constant holds 35, so value order differs from declaration order here.
   * Only uniqueness matters, because the numbers serve solely as table values and switch labels.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 36;

  private static final int LAYOUT_ACTIVITYSETTONE = 35;

  private static final int LAYOUT_ACTIVITYUNREGISTER = 37;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 38;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 39;

  private static final int LAYOUT_ACTIVITYWXBINDPHONE = 40;

  private static final int LAYOUT_ACTIVITYWXRESULT = 41;

  /**
   * Numbers 42 to 49 go to the adapter layouts, 50 to 52 to the dialog layouts and 53 to 54 to the
   * fragment layouts, following the activity range 1 to 41.
   */
  private static final int LAYOUT_ADAPTERCIRCLEIMAGE = 42;

  private static final int LAYOUT_ADAPTERCONSIGNEELIST = 43;

  private static final int LAYOUT_ADAPTERRECHARGELIST = 44;

  private static final int LAYOUT_ADAPTERSELECTCONTACT = 45;

  private static final int LAYOUT_ADAPTERSENDLIST = 46;

  private static final int LAYOUT_ADAPTERSMSDETAILLIST = 47;

  private static final int LAYOUT_ADAPTERSMSPACKAGE = 48;

  private static final int LAYOUT_ADAPTERSOCIALLIST = 49;

  private static final int LAYOUT_DIALOGCALLCHOOSERLIST = 50;

  private static final int LAYOUT_DIALOGORDERPLAY = 51;

  private static final int LAYOUT_DIALOGVERIFYAGREEMENT = 52;

  private static final int LAYOUT_FRAGMENTPASSMESSAGE = 53;

  private static final int LAYOUT_FRAGMENTSENDMESSAGE = 54;

  /**
   * Maps an R.layout resource id to its local number. The initial capacity 54 equals the number of
   * puts below, so the array holds them without growing. SparseIntArray keeps its keys sorted and
   * finds them by binary search, which suits large, scattered resource id values that could not
   * index a plain array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put pairs a layout's R.layout id with the constant of the same layout. A crossed pair
    // would send a layout into another case, whose tag check would then throw
    // IllegalArgumentException, since the view's tag names the real layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call, LAYOUT_ACTIVITYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_log_list, LAYOUT_ACTIVITYCALLLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consignee_list, LAYOUT_ACTIVITYCONSIGNEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content_ad, LAYOUT_ACTIVITYCONTENTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialer, LAYOUT_ACTIVITYDIALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find, LAYOUT_ACTIVITYFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_pwd, LAYOUT_ACTIVITYFINDPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kefu, LAYOUT_ACTIVITYKEFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kefu2, LAYOUT_ACTIVITYKEFU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_settings, LAYOUT_ACTIVITYMORESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_sms_detail, LAYOUT_ACTIVITYMYSMSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_kefu, LAYOUT_ACTIVITYNEWKEFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phonebook, LAYOUT_ACTIVITYPHONEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_provicy, LAYOUT_ACTIVITYPROVICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_provicy2, LAYOUT_ACTIVITYPROVICY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_alipay, LAYOUT_ACTIVITYRECHARGEALIPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_re, LAYOUT_ACTIVITYRECHARGERE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_wxpay, LAYOUT_ACTIVITYRECHARGEWXPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharges, LAYOUT_ACTIVITYRECHARGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_view, LAYOUT_ACTIVITYRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_contact, LAYOUT_ACTIVITYSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_answer, LAYOUT_ACTIVITYSETANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_areacode, LAYOUT_ACTIVITYSETAREACODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_boot, LAYOUT_ACTIVITYSETBOOT);
    // activity_set_tone maps to 35 and activity_settings to 36, following the constant values
    // rather than the order in which they were declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_tone, LAYOUT_ACTIVITYSETTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unregister, LAYOUT_ACTIVITYUNREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_bind_phone, LAYOUT_ACTIVITYWXBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_result, LAYOUT_ACTIVITYWXRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_circle_image, LAYOUT_ADAPTERCIRCLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_consignee_list, LAYOUT_ADAPTERCONSIGNEELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_recharge_list, LAYOUT_ADAPTERRECHARGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_contact, LAYOUT_ADAPTERSELECTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_send_list, LAYOUT_ADAPTERSENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sms_detail_list, LAYOUT_ADAPTERSMSDETAILLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sms_package, LAYOUT_ADAPTERSMSPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_social_list, LAYOUT_ADAPTERSOCIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_call_chooser_list, LAYOUT_DIALOGCALLCHOOSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_play, LAYOUT_DIALOGORDERPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verify_agreement, LAYOUT_DIALOGVERIFYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_message, LAYOUT_FRAGMENTPASSMESSAGE);
    // Last of the 54 puts, matching the capacity given to the array.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_message, LAYOUT_FRAGMENTSENDMESSAGE);
  }

  /**
   * Returns a new binding for one of this module's single-root layouts, or null when layoutId is
   * not among its 54 layouts. For example, R.layout.activity_login looks up to 15, the root tag
   * must equal "layout/activity_login_0", and an ActivityLoginBindingImpl is then built over
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id gives 0, because SparseIntArray.get returns 0 when the key is absent.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local numbers, so an unknown id skips straight to the final return
    // null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here; views of other layouts are
      // never checked by this method.
      final Object tag = view.getTag();
      // A recognised layout whose root has no tag cannot be matched against its expected tag. This
      // throws RuntimeException instead of returning null, which would be indistinguishable from
      // an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case from 1 to 54 either returns a binding or throws, so no case falls through into
      // the next. The return null after the switch is therefore reached only for unknown layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The expected tag is the layout name with a "layout/" prefix and a "_0" suffix. equals
          // is called on the string constant, so a tag of any other type, such as a non-String
          // object, simply fails the comparison without an exception.
          if ("layout/activity_about_0".equals(tag)) {
            // A new binding object is made on each call; nothing here caches or reuses earlier
            // bindings.
            return new ActivityAboutBindingImpl(component, view);
          }
          // A tag naming any other layout is reported together with the received value. For
          // instance, a root tagged "layout/activity_main_0" arriving under activity_about ends
          // here.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTINFO: {
          if ("layout/activity_account_info_0".equals(tag)) {
            return new ActivityAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALL: {
          if ("layout/activity_call_0".equals(tag)) {
            return new ActivityCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLLOGLIST: {
          if ("layout/activity_call_log_list_0".equals(tag)) {
            return new ActivityCallLogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_log_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSIGNEELIST: {
          if ("layout/activity_consignee_list_0".equals(tag)) {
            return new ActivityConsigneeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consignee_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTAD: {
          if ("layout/activity_content_ad_0".equals(tag)) {
            return new ActivityContentAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALER: {
          if ("layout/activity_dialer_0".equals(tag)) {
            return new ActivityDialerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOG: {
          if ("layout/activity_dialog_0".equals(tag)) {
            return new ActivityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIND: {
          if ("layout/activity_find_0".equals(tag)) {
            return new ActivityFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDPWD: {
          if ("layout/activity_find_pwd_0".equals(tag)) {
            return new ActivityFindPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEFU: {
          if ("layout/activity_kefu_0".equals(tag)) {
            return new ActivityKefuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kefu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKEFU2: {
          if ("layout/activity_kefu2_0".equals(tag)) {
            return new ActivityKefu2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kefu2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Same rule as every other case: local number 16 accepts only the tag
        // "layout/activity_main_0".
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORESETTINGS: {
          if ("layout/activity_more_settings_0".equals(tag)) {
            return new ActivityMoreSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSMSDETAIL: {
          if ("layout/activity_my_sms_detail_0".equals(tag)) {
            return new ActivityMySmsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_sms_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWKEFU: {
          if ("layout/activity_new_kefu_0".equals(tag)) {
            return new ActivityNewKefuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_kefu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEBOOK: {
          if ("layout/activity_phonebook_0".equals(tag)) {
            return new ActivityPhonebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phonebook is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVICY: {
          if ("layout/activity_provicy_0".equals(tag)) {
            return new ActivityProvicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_provicy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVICY2: {
          if ("layout/activity_provicy2_0".equals(tag)) {
            return new ActivityProvicy2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_provicy2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEALIPAY: {
          if ("layout/activity_recharge_alipay_0".equals(tag)) {
            return new ActivityRechargeAlipayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_alipay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGERE: {
          if ("layout/activity_recharge_re_0".equals(tag)) {
            return new ActivityRechargeReBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_re is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGEWXPAY: {
          if ("layout/activity_recharge_wxpay_0".equals(tag)) {
            return new ActivityRechargeWxpayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge_wxpay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGES: {
          if ("layout/activity_recharges_0".equals(tag)) {
            return new ActivityRechargesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharges is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLEVIEW: {
          if ("layout/activity_recycle_view_0".equals(tag)) {
            return new ActivityRecycleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycle_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCONTACT: {
          if ("layout/activity_select_contact_0".equals(tag)) {
            return new ActivitySelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETANSWER: {
          if ("layout/activity_set_answer_0".equals(tag)) {
            return new ActivitySetAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETAREACODE: {
          if ("layout/activity_set_areacode_0".equals(tag)) {
            return new ActivitySetAreacodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_areacode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETBOOT: {
          if ("layout/activity_set_boot_0".equals(tag)) {
            return new ActivitySetBootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_boot is invalid. Received: " + tag);
        }
        // Case 35 comes before case 36 here, although their constants were declared the other way
        // round; the order of cases has no effect on which one matches.
        case  LAYOUT_ACTIVITYSETTONE: {
          if ("layout/activity_set_tone_0".equals(tag)) {
            return new ActivitySetToneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_tone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNREGISTER: {
          if ("layout/activity_unregister_0".equals(tag)) {
            return new ActivityUnregisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unregister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXBINDPHONE: {
          if ("layout/activity_wx_bind_phone_0".equals(tag)) {
            return new ActivityWxBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXRESULT: {
          if ("layout/activity_wx_result_0".equals(tag)) {
            return new ActivityWxResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_result is invalid. Received: " + tag);
        }
        // Adapter layouts follow the same rule as activity layouts: one root view whose tag is the
        // layout name plus "_0".
        case  LAYOUT_ADAPTERCIRCLEIMAGE: {
          if ("layout/adapter_circle_image_0".equals(tag)) {
            return new AdapterCircleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_circle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCONSIGNEELIST: {
          if ("layout/adapter_consignee_list_0".equals(tag)) {
            return new AdapterConsigneeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_consignee_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRECHARGELIST: {
          if ("layout/adapter_recharge_list_0".equals(tag)) {
            return new AdapterRechargeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_recharge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTCONTACT: {
          if ("layout/adapter_select_contact_0".equals(tag)) {
            return new AdapterSelectContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSENDLIST: {
          if ("layout/adapter_send_list_0".equals(tag)) {
            return new AdapterSendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_send_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSMSDETAILLIST: {
          if ("layout/adapter_sms_detail_list_0".equals(tag)) {
            return new AdapterSmsDetailListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sms_detail_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSMSPACKAGE: {
          if ("layout/adapter_sms_package_0".equals(tag)) {
            return new AdapterSmsPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sms_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSOCIALLIST: {
          if ("layout/adapter_social_list_0".equals(tag)) {
            return new AdapterSocialListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_social_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCALLCHOOSERLIST: {
          if ("layout/dialog_call_chooser_list_0".equals(tag)) {
            return new DialogCallChooserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_call_chooser_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERPLAY: {
          if ("layout/dialog_order_play_0".equals(tag)) {
            return new DialogOrderPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_play is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFYAGREEMENT: {
          if ("layout/dialog_verify_agreement_0".equals(tag)) {
            return new DialogVerifyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verify_agreement is invalid. Received: " + tag);
        }
        // Fragment layouts 53 and 54 use the same check, so a fragment's inflated root must carry
        // the matching tag or IllegalArgumentException is thrown.
        case  LAYOUT_FRAGMENTPASSMESSAGE: {
          if ("layout/fragment_pass_message_0".equals(tag)) {
            return new FragmentPassMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_message is invalid. Received: " + tag);
        }
        // Case 54 is the last one; the switch has exactly one case for each local number.
        case  LAYOUT_FRAGMENTSENDMESSAGE: {
          if ("layout/fragment_send_message_0".equals(tag)) {
            return new FragmentSendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_send_message is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every case above returns or throws.
    return null;
  }

  /**
   * Handles layouts that inflate to several root views, taking the tag from the first. A null or
   * empty array returns null before any lookup. For one of this module's layouts the first view
   * still must carry a tag, or RuntimeException is thrown. The switch has no cases, so even a
   * tagged view gets null: none of the 54 layouts is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from an absent or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, every local number leaves the switch and reaches the return null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its R.layout id, the reverse of the tag check in getDataBinder.
   * A null tag, or one missing from the table, gives 0. For example, "layout/activity_main_0"
   * yields R.layout.activity_main, while "layout/activity_main" without the "_0" suffix yields 0
   * because keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before touching InnerLayoutIdLookup, so a null tag neither queries the HashMap nor
    // causes that class to be initialised.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and fills its map; later calls reuse
    // the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null value, so an absent key gives 0 instead of a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a variable id, or null for ids other than 0 to 3, since
   * SparseArray.get returns null for a missing key. Id 2, for instance, gives "dto".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list holding four further mappers, each a fresh instance on every call, so a
   * caller may keep or change the list without affecting later calls. The capacity 4 equals the
   * number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the data binding library's base-adapters mapper; the other three belong
    // to other packages of the program.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tzh.ad.DataBinderMapperImpl());
    result.add(new com.tzh.mylibrary.DataBinderMapperImpl());
    result.add(new com.zaldalor.mylibrary.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names in a nested class, so the table is built only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 equals the four ids put below, which run without gaps from 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 maps to "_all" and ids 1 to 3 to the three variable names; any other id is absent and
      // reads back as null.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "dto");
      sKeys.put(3, "fragment");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, kept in a nested class so it is filled on the
   * first getLayoutId call with a non-null tag. Its 54 keys are the same strings that
   * getDataBinder compares tags against, and its values are the keys of INTERNAL_LAYOUT_ID_LOOKUP.
   * A tag found here therefore leads to a layout that getDataBinder accepts with that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 54 is the number of entries. HashMap may still resize once its load factor is
     * exceeded, which changes only speed, not results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Keys must match tags exactly, including the "layout/" prefix, the "_0" suffix and letter
      // case.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_info_0", R.layout.activity_account_info);
      sKeys.put("layout/activity_call_0", R.layout.activity_call);
      sKeys.put("layout/activity_call_log_list_0", R.layout.activity_call_log_list);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_consignee_list_0", R.layout.activity_consignee_list);
      sKeys.put("layout/activity_content_ad_0", R.layout.activity_content_ad);
      sKeys.put("layout/activity_dialer_0", R.layout.activity_dialer);
      sKeys.put("layout/activity_dialog_0", R.layout.activity_dialog);
      sKeys.put("layout/activity_find_0", R.layout.activity_find);
      sKeys.put("layout/activity_find_pwd_0", R.layout.activity_find_pwd);
      sKeys.put("layout/activity_kefu_0", R.layout.activity_kefu);
      sKeys.put("layout/activity_kefu2_0", R.layout.activity_kefu2);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_more_settings_0", R.layout.activity_more_settings);
      sKeys.put("layout/activity_my_sms_detail_0", R.layout.activity_my_sms_detail);
      sKeys.put("layout/activity_new_kefu_0", R.layout.activity_new_kefu);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_phonebook_0", R.layout.activity_phonebook);
      sKeys.put("layout/activity_provicy_0", R.layout.activity_provicy);
      sKeys.put("layout/activity_provicy2_0", R.layout.activity_provicy2);
      sKeys.put("layout/activity_recharge_alipay_0", R.layout.activity_recharge_alipay);
      sKeys.put("layout/activity_recharge_re_0", R.layout.activity_recharge_re);
      sKeys.put("layout/activity_recharge_wxpay_0", R.layout.activity_recharge_wxpay);
      sKeys.put("layout/activity_recharges_0", R.layout.activity_recharges);
      sKeys.put("layout/activity_recycle_view_0", R.layout.activity_recycle_view);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_select_contact_0", R.layout.activity_select_contact);
      sKeys.put("layout/activity_set_answer_0", R.layout.activity_set_answer);
      sKeys.put("layout/activity_set_areacode_0", R.layout.activity_set_areacode);
      sKeys.put("layout/activity_set_boot_0", R.layout.activity_set_boot);
      sKeys.put("layout/activity_set_tone_0", R.layout.activity_set_tone);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_unregister_0", R.layout.activity_unregister);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_wx_bind_phone_0", R.layout.activity_wx_bind_phone);
      sKeys.put("layout/activity_wx_result_0", R.layout.activity_wx_result);
      sKeys.put("layout/adapter_circle_image_0", R.layout.adapter_circle_image);
      sKeys.put("layout/adapter_consignee_list_0", R.layout.adapter_consignee_list);
      sKeys.put("layout/adapter_recharge_list_0", R.layout.adapter_recharge_list);
      sKeys.put("layout/adapter_select_contact_0", R.layout.adapter_select_contact);
      sKeys.put("layout/adapter_send_list_0", R.layout.adapter_send_list);
      sKeys.put("layout/adapter_sms_detail_list_0", R.layout.adapter_sms_detail_list);
      sKeys.put("layout/adapter_sms_package_0", R.layout.adapter_sms_package);
      sKeys.put("layout/adapter_social_list_0", R.layout.adapter_social_list);
      sKeys.put("layout/dialog_call_chooser_list_0", R.layout.dialog_call_chooser_list);
      sKeys.put("layout/dialog_order_play_0", R.layout.dialog_order_play);
      sKeys.put("layout/dialog_verify_agreement_0", R.layout.dialog_verify_agreement);
      sKeys.put("layout/fragment_pass_message_0", R.layout.fragment_pass_message);
      // Last of the 54 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP needs its tag added
      // here as well, or getLayoutId returns 0 for it.
      sKeys.put("layout/fragment_send_message_0", R.layout.fragment_send_message);
    }
  }
}
