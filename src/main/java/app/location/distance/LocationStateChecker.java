/*
 * Middle step of the reset chain: after DistanceChecker has cleared the distance, it clears the
 * stored period and passes on to LocationDisabledHandler.
 */
package app.location.distance;

import io.reactivex.functions.Function;

public final class LocationStateChecker<T, R> implements Function {
   @Override
   public final Object apply(Object it) {
      return this.parent.parent.$parent.$parent.$parent.getPresenter$app_corner_release().preferencesRepository.clearPeriod().flatMap(new LocationDisabledHandler(this));
   }

   public LocationStateChecker(DistanceChecker presenter) {
      super();
      this.parent = presenter;
   }

   public final DistanceChecker parent;
}
