package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Final step of saveOfficeLocation, reached after the stored area is cleared. It posts
 * LOCATION_SELECTED to the presenter and re-emits its input unchanged.
 */
public final class LocationSelectedHandler<T, R> implements Function {
   @Override
   public final Object apply(Object it) {
      this.presenter.getStateLiveData().postValue(MapsPresenter.ScreenState.LOCATION_SELECTED);
      Observable result = Observable.just(it);
      return result;
   }

   public LocationSelectedHandler(MapsPresenter presenter) {
      super();
      this.presenter = presenter;
   }

   public final MapsPresenter presenter;
}
