package app.admob;

/**
 * The SDK's full-screen callback under the app's names: a() is onAdDismissed, b() is
 * onAdFailedToShow and d() is onAdShown.
 */
public abstract class FullScreenCallback extends n9.l_2 {

    public abstract void onAdDismissed();

    public abstract void onAdFailedToShow(ShowError error);

    public void onAdShown() {
    }

    @Override
    public void a() {
        onAdDismissed();
    }

    @Override
    public void b(n9.a_2 error) {
        onAdFailedToShow(new ShowError(error));
    }

    @Override
    public void d() {
        onAdShown();
    }
}
