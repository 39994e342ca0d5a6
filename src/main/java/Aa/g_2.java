/*
 * Holds two static f_2 references, one fixed at class load, plus an int-boxing helper.
 */
package Aa;

public abstract class g_2 {
    public static f_2 b;
    public static final f_2 a = new f_2(null, null, null);

    public static final void a(int value) {
        new Integer(value);
    }
}
