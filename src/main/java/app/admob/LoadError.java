package app.admob;

/**
 * Why an ad did not load: the SDK's load error under the app's name, its text in message.
 */
public class LoadError extends n9.m_2 {
    public final String message;

    public LoadError(n9.m_2 error) {
        super(error.a, error.b);
        this.message = error.b;
    }
}
