/*
 * Navigator for the maps screen. It opens MapsActivity for a result with request code 1 and passes
 * the first-time flag as an extra, provided the activity reference is set.
 */
package app.maps.router;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.activityref.ActivityHolder;
import app.login.model.Destination;
import app.login.model.Result;

import com.mivonia.smalltime.modules.map.ui.MapsActivity;

public final class MapsRouter extends ActivityHolder {
   public final Result.Successful<Destination> openMapsActivity(boolean firstTime) {
      AppCompatActivity activity = this.getActivityRef().get();
      if (activity != null) {
         Intent intent = new Intent(activity, MapsActivity.class);
         // The receiving screen has to read the flag under this exact key.
         intent.putExtra("firs_time", firstTime);
         activity.startActivityForResult(intent, 1);
      }

      // Returned even when no activity was available to start from.
      return new Result.Successful<>(Destination.MAPS_ACTIVITY);
   }
}
