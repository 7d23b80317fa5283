package talvimex.sip.utils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

import cn.solreren.services.GsonTools;
import cn.solreren.services.TimeTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final CallBackPreferencesWrapper preferences = CallBackPreferencesWrapper.getInstance();

    @Test
    public void stringToolsFindValuesAndMobileNumbers() {
        assertEquals("12.50", StringTools.getValue("12.50,2027-12-31", "", ","));
        assertEquals("2027-12-31", StringTools.getValue("12.50,2027-12-31", ",", ""));
        assertEquals("42", StringTools.getValue("http://h/shop/42/x", "shop/", "/"));
        assertEquals("", StringTools.getValue("http://h/news/42/", "shop/", "/"));
        assertEquals("", StringTools.getValue("-1", "", ","));
        assertTrue(StringTools.isChinaMobilePhoneNumber("13800138000"));
        assertFalse(StringTools.isChinaMobilePhoneNumber("1380013800"));
        assertFalse(StringTools.isChinaMobilePhoneNumber("23800138000"));
        assertFalse(StringTools.isChinaMobilePhoneNumber(null));
    }

    @Test
    public void numbersAreMadeCallableAndPlaced() {
        assertEquals("62345678", StringTools.convertToCallPhoneNumber("6234-5678"));
        preferences.setPreferenceStringValue("PREF_AREA_CODE_KEY", "010");
        String landline = StringTools.convertToCallPhoneNumber("6234 5678");
        assertEquals("01062345678", landline);
        assertEquals(landline, StringTools.convertToCallPhoneNumber(landline));
        assertEquals("13800138000", StringTools.convertToCallPhoneNumber("+86 138 0013 8000"));
        assertEquals("13800138000", StringTools.convertToCallPhoneNumber("008613800138000"));

        AbstractCallBack places = AbstractCallBack.getInstance();
        assertEquals("北京", places.getLocal("13800138000"));
        assertEquals("北京", places.getLocal(landline));
        assertEquals("深圳", places.getLocal("075512345678"));
        assertEquals("", places.getLocal("99999"));
    }

    @Test
    public void gsonToolsGiveNullForWhatIsNotThere() {
        assertNull(GsonTools.fromJson("{\"status\":", JsonObject.class));
        assertNull(GsonTools.fromJson("", JsonObject.class));
        JsonObject answer = GsonTools.fromJson("{\"status\":1,\"msg\":null,\"datas\":\"x\"}", JsonObject.class);
        assertEquals(Integer.valueOf(1), GsonTools.parseJsonNodeAsInt(answer, "status"));
        assertNull(GsonTools.parseJsonNodeAsInt(null, "status"));
        assertNull(GsonTools.parseJsonNodeAsString(answer, "msg"));
        assertNull(GsonTools.parseJsonNodeAsString(answer, "key"));
        assertNull(GsonTools.parseJsonNodeAsObject(answer, "datas"));
    }

    @Test
    public void timeToolsFormats() {
        long millis = new GregorianCalendar(2026, 11, 15, 10, 5, 9).getTimeInMillis();
        assertEquals("2026-12-15 10:05:09", TimeTools.getDateTimeString(millis));
        assertEquals("12-15 10:05", TimeTools.generateTimeStr(millis));
        assertEquals("20261215", TimeTools.getTimeNum(millis).substring(0, 8));
    }

    @Test
    public void preferencesDefaults() {
        assertTrue(preferences.getPreferenceBooleanValue("pre_is_frist_run"));
        assertTrue(preferences.getPreferenceBooleanValue("PREF_IS_NEW"));
        assertTrue(preferences.getPreferenceBooleanValue("first_intercept_key"));
        assertFalse(preferences.getPreferenceBooleanValue("first_launch_suceeded_once_key"));
        assertEquals("", preferences.getPreferenceStringValue("pref_call_key"));
        assertEquals("", preferences.getPhoneNumber());
        preferences.setPreferenceBooleanValue("PREF_IS_NEW", false);
        assertFalse(preferences.getPreferenceBooleanValue("PREF_IS_NEW"));
    }
}
