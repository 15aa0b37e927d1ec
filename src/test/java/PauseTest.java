/*
 * Checks both ways of pausing. The left soft key opens the pause menu, which freezes the chase
 * until RESUME. When the phone pauses the MIDlet, the same menu opens, and after the restart its
 * HELP and EXIT items work.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PauseTest {

    @Test
    public void pauseResumeHelpAndExit() throws Exception {
        Phone.start();
        Phone.mission();
        Phone.press('5');
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("pause menu", 7, Phone.get("screenState"));
        int enemyY = Phone.get("enemyY");
        // An unchanged enemyY after 300 ms shows that no frames advance the chase while the pause
        // menu is open.
        Thread.sleep(300);
        assertEquals("the chase stands still", enemyY, Phone.get("enemyY"));
        Phone.press(Phone.FIRE);
        assertEquals("RESUME", 3, Phone.get("screenState"));
        Thread.sleep(100);
        // A smaller enemyY shows that the target moved on from where it stopped, rather than the
        // chase restarting.
        assertTrue("the same chase goes on", Phone.get("enemyY") < enemyY);

        // the phone hides the game
        MIDletBridge.getMIDletAccess().pauseApp();
        // pauseApp reaches the canvas's hideNotify, which opens the pause menu.
        assertEquals(7, Phone.get("screenState"));
        // Because the canvas already exists, startApp only calls showNotify and keeps this game.
        MIDletBridge.getMIDletAccess().startApp();
        Phone.press(Phone.DOWN, Phone.FIRE);
        assertEquals("HELP", true, Phone.value("helpOpen"));
        Phone.press(Phone.RIGHT);
        assertEquals(1, Phone.get("helpPage"));
        // The right soft key closes HELP, and then DOWN and FIRE choose EXIT, which leaves for the
        // main menu.
        Phone.press(Phone.RIGHT_SOFT, Phone.DOWN, Phone.FIRE);
        assertEquals("EXIT", 6, Phone.get("screenState"));
        assertEquals(0, Phone.get("menuState"));
    }
}
