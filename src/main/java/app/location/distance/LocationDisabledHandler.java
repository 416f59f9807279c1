/*
 * Last step of the reset chain, reached once distance and period are cleared. It posts
 * LOCATION_DISABLED to the maps presenter and emits the enabled flag held by an enclosing step.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class LocationDisabledHandler<T, R> implements Function {
   @Override
   public final Object apply(Object it) {
      // Walks back through the enclosing steps to the presenter and the enabled flag
      this.parent.parent.parent.$parent.$parent.$parent.getPresenter$app_corner_release().getStateLiveData().postValue(MapsPresenter.ScreenState.LOCATION_DISABLED);
      return Observable.just(this.parent.parent.parent.$parent.$parent.$enabled);
   }

   /**
    * Built by LocationStateChecker, which passes itself so this step can walk back up the chain.
    */
   public LocationDisabledHandler(LocationStateChecker presenter) {
      super();
      this.parent = presenter;
   }

   public final LocationStateChecker parent;
}
