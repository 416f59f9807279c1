/*
 * Posts the stored period and DISTANCE_SELECTED to the maps presenter, which it reaches through
 * the owner of its DistanceSelectHandler. It then re-emits the period. Unlike its neighbours, it
 * is typed Long to Observable<Long>.
 */
package app.location.distance;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class DistanceSelectedHandler<T, R> implements Function<Long, Observable<Long>> {
   @Override
   public final Observable<Long> apply(Long period) {
      this.parent.getOwner().presenter.getPeriodLiveData().postValue(period);
      this.parent.getOwner().presenter.getStateLiveData().postValue(MapsPresenter.ScreenState.DISTANCE_SELECTED);
      return Observable.just(period);
   }

   public DistanceSelectedHandler(DistanceSelectHandler presenter) {
      super();
      this.parent = presenter;
   }

   public final DistanceSelectHandler parent;
}
