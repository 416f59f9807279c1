/*
 * A step of a reset chain: it clears the stored distance through the presenter's repository, then
 * hands over to LocationStateChecker to clear the period.
 */
package app.location.distance;

import io.reactivex.functions.Function;

public final class DistanceChecker<T, R> implements Function {
   @Override
   public final Object apply(Object it) {
      return this.parent.$parent.$parent.$parent.getPresenter$app_corner_release().preferencesRepository.clearDistance().flatMap(new LocationStateChecker(this));
   }

   public DistanceChecker(ResetLocationStep presenter) {
      super();
      this.parent = presenter;
   }

   public final ResetLocationStep parent;
}
