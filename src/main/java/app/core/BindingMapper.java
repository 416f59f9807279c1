/*
 * Maps a layout resource id to the data-binding class for that layout. The static table turns each
 * of ten layout resource ids into a local case number from 1 to 10. getDataBinder uses that number
 * to choose the binding class after checking the root view's tag. Dependency lookup goes to the
 * base-adapters mapper from the data binding library, while the tag-to-layout and id-to-name
 * lookups return 0 and null.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.BareBindingImpl;
import app.databinding.BaseTimeBindingImpl;
import app.databinding.CalendarBindingImpl;
import app.databinding.DayRowBindingImpl;
import app.databinding.HomeBindingImpl;
import app.databinding.InOutBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.PolygonBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.TodayBindingImpl;

import com.mivonia.smalltime.R;

import java.util.ArrayList;
import java.util.List;

public class BindingMapper extends DataBinderMapper {
  /**
   * Resource ids are large, arbitrary ints, so they are mapped to small case numbers for the
   * switch. SparseIntArray.get returns 0 for an unknown id, which is why the case numbers start at
   * 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.activity_calendar, 1);
    layoutIds.put(R.layout.activity_login, 2);
    layoutIds.put(R.layout.activity_main, 3);
    layoutIds.put(R.layout.activity_maps, 4);
    layoutIds.put(R.layout.activity_settings, 5);
    layoutIds.put(R.layout.activity_splash, 6);
    layoutIds.put(R.layout.activity_today, 7);
    layoutIds.put(R.layout.in_out_row, 8);
    layoutIds.put(R.layout.today_time_view, 9);
    layoutIds.put(R.layout.week_row, 10);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_today maps to 7, so case 7 runs; a layout not in the table
    // gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Without a tag the layout variant cannot be checked, so a known layout with an untagged
      // root throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag ending in _0 is accepted; any other tag for this layout throws
          // IllegalArgumentException naming the received tag.
          if ("layout/activity_calendar_0".equals(tag)) {
            return new CalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_maps_0".equals(tag)) {
            return new PolygonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_maps is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // The splash layout binds to BareBindingImpl and the maps layout to PolygonBindingImpl;
        // binding class names differ from layout names, so the pairing has to be read from this
        // switch, not guessed from the names.
        case  6: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new BareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_today_0".equals(tag)) {
            return new TodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/in_out_row_0".equals(tag)) {
            return new InOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for in_out_row is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/today_time_view_0".equals(tag)) {
            return new BaseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for today_time_view is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/week_row_0".equals(tag)) {
            return new DayRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for week_row is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root path: a null or empty array gives null, and for a known layout only the first
    // view's tag is checked for presence; no binding object is built here in any case.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the data binding library's base-adapters mapper as the single dependency mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
