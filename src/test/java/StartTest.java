/*
 * Checks startup: the splash shows as screenState 0, and progress saved meanwhile is loaded. The
 * main menu then opens with NEW GAME selected and two missions unlocked.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {

    @Test
    public void splashThenSavedProgressThenMainMenu() throws Exception {
        Phone.boot();
        assertEquals("splash", 0, Phone.get("screenState"));
        Phone.save(2, 40, 0, 0, 0);
        Phone.waitFor("screenState", 6);
        assertEquals(2, Phone.get("unlockedMissions"));
        assertEquals("main menu", 0, Phone.get("menuState"));
        assertEquals("NEW GAME", 0, Phone.get("menuIndex"));
    }
}
