/*
 * Checks the other failure: with no driving, the target leaves the map. Phase 2 then comes with
 * time left and hudLimitY below zero, and the left soft key returns to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameOverTest {

    @Test
    public void targetGetsAwayThenQuit() throws Exception {
        Phone.start();
        Phone.mission();
        Phone.waitFor("phase", 3);
        // standing still, the target drives off the map
        Phone.waitFor("phase", 2);
        assertTrue(Phone.get("hudLimitY") < 0);
        assertTrue("time was left", Phone.clock() > 0);
        Phone.waitFor("timeUp", 30);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("main menu", 6, Phone.get("screenState"));
    }
}
