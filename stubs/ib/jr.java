// Stand-in for the AdMob native loader builder (not the real SDK).
package ib;

import android.os.RemoteException;

public class jr extends tt {
    public jr(String adUnitId) {
        this.a = adUnitId;
    }

    /** Sets the native ad binder. */
    public void L3(u80 binder) throws RemoteException {
        this.b = binder;
    }

    /** Sets the ad listener. */
    public void J5(hp listener) throws RemoteException {
        this.c = listener;
    }

    /** Native ad options; the stand-in's ads have no video, so they change nothing. */
    public void E1(gx options) throws RemoteException {
    }

    /** Builds the loader. */
    public st b() throws RemoteException {
        return new st(this);
    }
}
