package app.admob;

/**
 * Why a full-screen ad could not be shown: the SDK's show error under the app's name.
 */
public class ShowError extends n9.a_2 {
    public ShowError(n9.a_2 error) {
        super(error.a, error.b);
    }
}
