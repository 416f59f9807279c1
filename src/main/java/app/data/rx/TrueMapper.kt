/*
 * Two singleton RxJava functions that ignore their Unit input and map it to a stream emitting a
 * single true, one as an Observable and one as a Single.
 */
package app.data.rx

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

// Emits true once a week is saved
internal object TrueMapper : Function<Unit, Observable<Boolean>> {
    override fun apply(t: Unit): Observable<Boolean> = Observable.just(true)
}

internal object TrueSingleMapper : Function<Unit, Single<Boolean>> {
    override fun apply(t: Unit): Single<Boolean> = Single.just(true)
}
