/*
 * Takes the stored period, posts it to the maps presenter and marks the screen AREA_SELECTED. It
 * then emits the points list it was built with. The presenter is reached through the chain of
 * enclosing step references starting at CoordinateListStep.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class AreaPeriodHandler<T, R> implements Function {
   @Override
   public final Object apply(Object period) {
      // The incoming value must be a Long; anything else fails the cast.
      this.parent.$parent.$parent.getPresenter$app_corner_release().getPeriodLiveData().postValue((Long)period);
      this.parent.$parent.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.AREA_SELECTED);
      Observable result = Observable.just(this.points);
      return result;
   }

   public AreaPeriodHandler(CoordinateListStep presenter, List points) {
      super();
      this.parent = presenter;
      this.points = points;
   }

   public final CoordinateListStep parent;
   public final List points;
}
