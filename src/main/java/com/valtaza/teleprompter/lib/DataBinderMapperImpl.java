/*
 * Turns layout resource ids into the generated binding objects for the six layouts of this
 * package. getDataBinder first maps the resource id to a private constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string and only then builds the matching *BindingImpl. getLayoutId goes the
 * other way, from a tag string back to a resource id, through InnerLayoutIdLookup.
 * collectDependencies returns two further mappers, from the androidx base adapters and
 * stark.common.basic, for layouts and ids this one does not cover.
 */
package com.valtaza.teleprompter.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.teleprompter.lib.databinding.FloatTpSetViewBindingImpl;
import com.valtaza.teleprompter.lib.databinding.FloatTpViewBindingImpl;
import com.valtaza.teleprompter.lib.databinding.LayoutTpAdjustBindingImpl;
import com.valtaza.teleprompter.lib.databinding.LayoutTpChgTcBindingImpl;
import com.valtaza.teleprompter.lib.databinding.LayoutTpMainHBindingImpl;
import com.valtaza.teleprompter.lib.databinding.LayoutTpMainVBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this mapper.
   */
  private static final int LAYOUT_FLOATTPSETVIEW = 1;

  private static final int LAYOUT_FLOATTPVIEW = 2;

  private static final int LAYOUT_LAYOUTTPADJUST = 3;

  private static final int LAYOUT_LAYOUTTPCHGTC = 4;

  private static final int LAYOUT_LAYOUTTPMAINH = 5;

  private static final int LAYOUT_LAYOUTTPMAINV = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_tp_set_view, LAYOUT_FLOATTPSETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.float_tp_view, LAYOUT_FLOATTPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tp_adjust, LAYOUT_LAYOUTTPADJUST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tp_chg_tc, LAYOUT_LAYOUTTPCHGTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tp_main_h, LAYOUT_LAYOUTTPMAINH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tp_main_v, LAYOUT_LAYOUTTPMAINV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.float_tp_view gives 2 and the switch goes to the
    // FloatTpViewBindingImpl case; an unknown id gives 0, the if is skipped, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is written at inflation and says which layout file the view came from, so a view
      // of another layout that happens to reuse this id is caught here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FLOATTPSETVIEW: {
          // Only the "_0" tag is accepted; any other tag throws IllegalArgumentException, which
          // quotes the tag it got.
          if("layout/float_tp_set_view_0".equals(tag)) {
            return new FloatTpSetViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_tp_set_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOATTPVIEW: {
          if("layout/float_tp_view_0".equals(tag)) {
            return new FloatTpViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_tp_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTPADJUST: {
          if("layout/layout_tp_adjust_0".equals(tag)) {
            return new LayoutTpAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_adjust is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTPCHGTC: {
          if("layout/layout_tp_chg_tc_0".equals(tag)) {
            return new LayoutTpChgTcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_chg_tc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTPMAINH: {
          if("layout/layout_tp_main_h_0".equals(tag)) {
            return new LayoutTpMainHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_main_h is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTPMAINV: {
          if("layout/layout_tp_main_v_0".equals(tag)) {
            return new LayoutTpMainVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_main_v is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends at the
      // return of null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is also what this returns for an unknown tag, the same "not found" value that the lookup
    // above uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag gives 0 and not a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class; its table is filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Kept in step with INTERNAL_LAYOUT_ID_LOOKUP: each tag that getDataBinder accepts maps back to
   * the same resource id here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/float_tp_set_view_0", R.layout.float_tp_set_view);
      sKeys.put("layout/float_tp_view_0", R.layout.float_tp_view);
      sKeys.put("layout/layout_tp_adjust_0", R.layout.layout_tp_adjust);
      sKeys.put("layout/layout_tp_chg_tc_0", R.layout.layout_tp_chg_tc);
      sKeys.put("layout/layout_tp_main_h_0", R.layout.layout_tp_main_h);
      sKeys.put("layout/layout_tp_main_v_0", R.layout.layout_tp_main_v);
    }
  }
}
