// Stands in for com.google.firebase.database.core.utilities.PushIdGenerator under the old app's
// shrunk name d.c.d.q.v.v0.i_2: a(now) = generatePushChildName (8 time characters, 12 random ones).
package d.c.d.q.v.v0;

import java.util.Random;

public final class i_2 {
    private static final String CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new Random();

    private i_2() {
    }

    public static synchronized String a(long now) {
        StringBuilder id = new StringBuilder();
        for (int i = 7; i >= 0; i--) {
            id.insert(0, CHARS.charAt((int) (now % 64)));
            now /= 64;
        }
        for (int i = 0; i < 12; i++) id.append(CHARS.charAt(random.nextInt(64)));
        return id.toString();
    }
}
