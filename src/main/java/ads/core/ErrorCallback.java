package ads.core;

public class ErrorCallback implements Callback<Network.Listener> {
    public final BannerController owner;

    @Override
    public void onResult(Network.Listener result) {
        Network.Listener error = result;
        Diagnostics.log("wA68d1p5v8MSlvKrjle67r38zreZaMrbDBiCU39LXJU", error);
        owner.callback.onFailed(AdErrorCode.NO_FILL);
    }

    public ErrorCallback(BannerController owner) {
        this.owner = owner;
    }
}
