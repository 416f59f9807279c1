/*
 * Logs a request error and reports it to the banner controller's callback, always as NO_FILL
 * whatever the error was.
 */
package ads.core;

public class ErrorCallback implements ResultCallback<RequestError> {
    public final BannerController owner;

    @Override
    public void onResult(RequestError error) {
        AdLog.debug("wA68d1p5v8MSlvKrjle67r38zreZaMrbDBiCU39LXJU", error);
        owner.callback.onFailed(AdErrorCode.NO_FILL);
    }

    public ErrorCallback(BannerController owner) {
        this.owner = owner;
    }
}
