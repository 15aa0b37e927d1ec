import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    public void exitEndsTheMidlet() throws Exception {
        Phone.start();
        Phone.press(Phone.UP, Phone.FIRE);
        long end = System.currentTimeMillis() + 10000;
        while (MIDletBridge.getCurrentMIDlet().getClass().getName().equals("huntMIDlet") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertNotEquals("huntMIDlet", MIDletBridge.getCurrentMIDlet().getClass().getName());
    }
}
