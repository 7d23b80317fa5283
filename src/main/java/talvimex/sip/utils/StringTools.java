/*
 * Static helpers that check and reshape phone numbers and cut text out of strings;
 * convertToCallPhoneNumber reads the stored area code through the settings wrapper.
 */
package talvimex.sip.utils;

public class StringTools {
    /**
     * Whitespace is not empty: " " gives false.
     */
    public static boolean isNull(String text) {
        return text == null || text.length() == 0;
    }

    // 11 digits starting with 1
    public static boolean isChinaMobilePhoneNumber(String number) {
        // 13800138000 passes, but +8613800138000 and 138-0013-8000 fail, since the whole text must
        // match.
        return number != null && number.matches("1\\d{10}");
    }

    /**
     * The text between the start and the end mark: an empty start means from the beginning, an
     * empty end to the end. "shop/42/x" with "shop/", "/" gives "42". A mark that is not found
     * gives "".
     */
    public static String getValue(String src, String start, String end) {
        if (src == null) {
            return "";
        }
        int from = 0;
        if (!isNull(start)) {
            int index = src.indexOf(start);
            if (index < 0) {
                return "";
            }
            from = index + start.length();
        }
        int to = src.length();
        if (!isNull(end)) {
            // The end is searched only after the start mark: for "a=1&b=2" with "b=" and "&", the
            // search starts at 6, finds no later '&' and gives "".
            to = src.indexOf(end, from);
            if (to < 0) {
                return "";
            }
        }
        return src.substring(from, to);
    }

    /**
     * The number as it is called: digits only, without the country prefix (+86, 0086, 86) before a
     * mobile number, and a local landline (fewer than 11 digits, not starting with 0 or 1) with the
     * stored area code before it. The result is unchanged by a second call.
     */
    public static String convertToCallPhoneNumber(String number) {
        if (number == null) {
            return "";
        }
        String digits = number.replaceAll("\\D", "");
        // Example: "+86 138-0013-8000" becomes 8613800138000, which matches, and its last 11
        // digits, 13800138000, are kept.
        if (digits.matches("(0086|86)1\\d{10}")) {
            digits = digits.substring(digits.length() - 11);
        }
        if (digits.length() > 0 && digits.length() < 11 && digits.charAt(0) != '0' && digits.charAt(0) != '1') {
            // With area code 010 stored, 88886666 becomes 01088886666; a second call leaves it as
            // it is, since it now starts with 0.
            digits = CallBackPreferencesWrapper.getInstance().getPreferenceStringValue("PREF_AREA_CODE_KEY") + digits;
        }
        return digits;
    }
}
