/*
 * Checks the data-binding glue. Every layout in R.layout whose root tag is "layout/<name>_0" must
 * bind to a class named after that layout and fill every public View field, and exactly 56 layouts
 * must do so. A second test calls the app's mapper and the androidx entry mapper with unknown ids,
 * missing tags and mismatched tags, and checks the layout-id and BR-id lookups.
 */
package cn.solreren.hidecall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /** Every layout tagged layout/<name>_0 binds through the app's entry to <Name>BindingImpl, each bound view found. */
    @Test
    public void eachTaggedLayoutGivesItsBindingWithItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Every layout resource is inflated, including those without binding; the tag check
            // then skips those.
            View root = inflater.inflate(layout.getInt(null), null, false);
            if (!("layout/" + layout.getName() + "_0").equals(root.getTag())) continue;
            ViewDataBinding binding = DataBindingUtil.bind(root);
            // Worked example: activity_login becomes "activity_login_binding_impl", then "activity
            // login binding impl". Capitalising each word gives ActivityLoginBindingImpl.
            String name = (layout.getName() + "_binding_impl").replaceAll("_", " ");
            StringBuilder expected = new StringBuilder();
            for (String word : name.split(" ")) expected.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            assertEquals(expected.toString(), binding.getClass().getSimpleName());
            assertSame(root, binding.getRoot());
            // Looks at public fields by reflection. A bound view missing from the inflated layout
            // leaves its field null, and the failure message names the layout and the field.
            for (Field view : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(view.getType())) {
                    assertNotNull(layout.getName() + "." + view.getName(), view.get(binding));
                }
            }
            bound++;
        }
        // Adding or removing a tagged layout changes this count, and the test fails until the
        // number is updated.
        assertEquals(56, bound);
    }

    @Test
    public void mapperRefusesUnknownIdsMissingAndWrongTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new LinearLayout(RuntimeEnvironment.getApplication());
        // A layout id the mapper does not know gives null, not an exception.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1));
        RuntimeException noTag = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.activity_about));
        // Compares the exact class, so a subclass such as IllegalArgumentException would fail
        // here. That subclass is expected for a wrong tag, below.
        assertEquals(RuntimeException.class, noTag.getClass());
        view.setTag("layout/activity_login_0");
        // The tag names activity_login while the id asks for activity_about.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_about));
        // through the entry, a library layout reaches the library's mapper, which checks the tag too
        DataBinderMapper entry = new androidx.databinding.DataBinderMapperImpl();
        // The app's mapper does not bind activity_red_packet, so the entry mapper hands it to the
        // library's mapper.
        assertThrows(IllegalArgumentException.class, () -> entry.getDataBinder(null, view, R.layout.activity_red_packet));
        assertEquals(R.layout.activity_login, mapper.getLayoutId("layout/activity_login_0"));
        assertEquals(R.layout.activity_red_packet, entry.getLayoutId("layout/activity_red_packet_0"));
        // Only the "_0" suffix is known; any other suffix, or null, gives 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_login_1"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("dto", mapper.convertBrIdToString(2));
        // Id 2 has the name "dto", while 4 has no name and gives null.
        assertNull(mapper.convertBrIdToString(4));
    }
}
