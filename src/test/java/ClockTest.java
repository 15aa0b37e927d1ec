/*
 * Checks a chase in which the target is never hit: it ends in phase 2 when the clock reaches zero,
 * and the right soft key retries mission 1 at READY.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClockTest {

    @Test
    public void clockRunsOutThenRetry() throws Exception {
        Phone.start();
        Phone.clearMiddleLane();
        Phone.mission();
        Phone.waitFor("phase", 3);
        // at full speed beside the target, which stays in range and is never hit
        Phone.display().keyPressed(Phone.UP);
        Phone.waitFor("phase", 2);
        Phone.display().keyReleased(Phone.UP);
        assertEquals(0, Phone.clock());
        assertEquals(3, Phone.get("hitsLeft"));
        // A hudLimitY of zero or more sets this ending apart from the target escaping, where
        // GameOverTest sees it below zero.
        assertTrue(Phone.get("hudLimitY") >= 0);
        Phone.waitFor("timeUp", 30);
        Phone.press(Phone.RIGHT_SOFT);
        Phone.waitFor("phase", 0);
        assertEquals(3, Phone.get("screenState"));
        assertEquals(1, Phone.get("missionNumber"));
        // The retry restores 99, which is the full time as Phone.clock reckons it.
        assertEquals(99, Phone.clock());
    }
}
