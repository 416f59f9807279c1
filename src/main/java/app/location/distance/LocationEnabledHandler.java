/*
 * Runs after PointsSizeHandler has cleared a stored area with too few points. It posts
 * LOCATION_ENABLED and emits the coordinates value PointsSizeHandler received, which is Unit on
 * the refresh path.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class LocationEnabledHandler<T, R> implements Function {
   @Override
   public final Object apply(Object it) {
      this.parent.presenter.getStateLiveData().postValue(MapsPresenter.ScreenState.LOCATION_ENABLED);
      return Observable.just(this.parent.coordinates);
   }

   public LocationEnabledHandler(PointsSizeHandler presenter) {
      super();
      this.parent = presenter;
   }

   public final PointsSizeHandler parent;
}
