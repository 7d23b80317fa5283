/*
 * Looks up the place of a phone number in a table that is read once, on first use, from a raw
 * resource into a map of prefix to place. getLocal then tries ever shorter prefixes of the number.
 */
package talvimex.sip.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import cn.solreren.hidecall.R;

import talvimex.sip.ui.MyApplication;

/**
 * Finds where a number belongs, from res/raw/number_location.txt: lines "prefix=place" (mobile
 * 7-digit prefixes, landline area codes). The longest matching prefix wins.
 */
public class AbstractCallBack {
    private static final AbstractCallBack INSTANCE = new AbstractCallBack();

    private Map<String, String> places;

    public static AbstractCallBack getInstance() {
        return INSTANCE;
    }

    // the place of the number, "" when unknown
    public String getLocal(String number) {
        if (StringTools.isNull(number)) {
            return "";
        }
        Map<String, String> places = places();
        // Example: for 13800138000 it tries all 11 digits, then 10, and so on; a 7-digit entry
        // 1380013 matches once the length reaches 7.
        for (int length = number.length(); length > 0; length--) {
            String place = places.get(number.substring(0, length));
            if (place != null) {
                return place;
            }
        }
        return "";
    }

    /**
     * synchronized, so two threads cannot both load the file, and the map is fully built before it
     * is published.
     */
    private synchronized Map<String, String> places() {
        if (places == null) {
            Map<String, String> map = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    MyApplication.getContext().getResources().openRawResource(R.raw.number_location), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int mark = line.indexOf('=');
                    // Lines without '=' or starting with it are skipped; a repeated prefix keeps
                    // the place from its last line.
                    if (mark > 0) {
                        map.put(line.substring(0, mark).trim(), line.substring(mark + 1).trim());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Set even after a read error, so a partly read table is kept and never reloaded.
            places = map;
        }
        return places;
    }
}
