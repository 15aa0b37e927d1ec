/*
 * Checks that UP then FIRE on the main menu reaches EXIT by wrapping up from NEW GAME. It then
 * checks that the MIDlet ends, leaving the emulator's launcher current.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class ExitTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.press(Phone.UP, Phone.FIRE);
        long end = System.currentTimeMillis() + 10000;
        // Polls for up to 10 seconds, because the MIDlet ends asynchronously.
        while (!(MIDletBridge.getCurrentMIDlet() instanceof Launcher) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue("the phone's launcher instead of huntMIDlet", MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }
}
