/*
 * Ends the running MIDlet by telling the phone, through notifyDestroyed, that it has finished.
 */
import javax.microedition.midlet.MIDlet;

public final class WRAPPER {

    //告诉手机程序已结束
    public static void exit(MIDlet midlet) {
        midlet.notifyDestroyed();
    }
}
