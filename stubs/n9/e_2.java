// Stand-in for the AdMob native ad loader (not the real SDK): callers load with c.I4(a.a(b,
// request)).
package n9;

import android.content.Context;

import ib.pp;
import ib.st;

public class e_2 {
    public final pp a;
    public final Context b;
    public final st c;

    public e_2(Context context, st loader, pp requestMapper) {
        this.a = requestMapper;
        this.b = context;
        this.c = loader;
    }
}
