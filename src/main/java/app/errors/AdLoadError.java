package app.errors;

/**
 * Why a GG ad did not load: the SDK's error under the app's name.
 */
public class AdLoadError extends eg.a_2 {
    public AdLoadError(eg.a_2 error) {
        super(error.name());
    }
}
