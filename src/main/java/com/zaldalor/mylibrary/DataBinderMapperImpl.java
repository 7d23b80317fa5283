/*
 * Maps the library's two layouts to their binding classes and back. getDataBinder turns the global
 * resource id into a local case number, then checks that the root tag names the expected layout
 * variant before building the binding; getLayoutId reverses tag to resource id, and
 * convertBrIdToString names the variable ids the bindings accept.
 */
package com.zaldalor.mylibrary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldalor.mylibrary.databinding.ActivityPermissionBindingImpl;
import com.zaldalor.mylibrary.databinding.ActivityRedPacketBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's layouts, reached through the app mapper's collectDependencies(). As there, the
 * resource id selects the case and the root's tag must be that layout's "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray returns 0 for an unknown key, so 0 must
   * mean the layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYPERMISSION = 1;

  private static final int LAYOUT_ACTIVITYREDPACKET = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_red_packet gives 2 and reaches the second case; a layout from
    // another module gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPERMISSION: {
          // The "_0" suffix names the layout variant; a tag for any other variant is rejected
          // rather than bound with the wrong view slots.
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACKET: {
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new ActivityRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, so none binds several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/activity_permission_0":
        return R.layout.activity_permission;
      case "layout/activity_red_packet_0":
        return R.layout.activity_red_packet;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      // These ids match what ActivityRedPacketBindingImpl.setVariable accepts, 1 for activity and
      // 2 for dto; 0 is the catch-all id.
      case 0:
        return "_all";
      case 1:
        return "activity";
      case 2:
        return "dto";
      default:
        return null;
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Empty, so no further mappers are collected through this one.
    return new ArrayList<DataBinderMapper>(0);
  }
}
