// Reaches Decompose's internal NotOnMainThreadException for K3.c_2.
package K3;

import com.arkivanov.decompose.mainthread.NotOnMainThreadException;

public final class MainThreadAccess {
    private MainThreadAccess() {
    }

    public static Exception notOnMainThread(String message) {
        return new NotOnMainThreadException(message);
    }
}
