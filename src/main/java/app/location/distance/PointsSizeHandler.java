/*
 * Decides whether the stored area is still usable when the map screen is restored. With three or
 * more points, it keeps them on the presenter and reads the period for AreaSelectedHandler.
 * Otherwise it clears the stored area and lets LocationEnabledHandler post LOCATION_ENABLED.
 */
package app.location.distance;

import io.reactivex.functions.Function;

import java.util.List;

public final class PointsSizeHandler<T, R> implements Function {
   @Override
   public final Object apply(Object list) {
      // An area needs at least three points to count as selected
      if (((List)list).size() >= 3) {
         this.presenter.setPoints((List)list);
         return this.presenter.preferencesRepository.getPeriod().flatMap(new AreaSelectedHandler(this, (List)list));
      } else {
         return this.presenter.preferencesRepository.clearArea().flatMap(new LocationEnabledHandler(this));
      }
   }

   /**
    * coordinates is the value the stored location emitted; it is kept only so
    * LocationEnabledHandler can pass it on.
    */
   public PointsSizeHandler(MapsPresenter presenter, Object coordinates) {
      super();
      this.presenter = presenter;
      this.coordinates = coordinates;
   }

   public final MapsPresenter presenter;
   public final Object coordinates;
}
