import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LastMissionTest {

    @Test
    public void missionFourCompleteReturnsToTheMenu() throws Exception {
        // Starts with all four missions unlocked, and LEFT on mission select wraps from 1 to 4.
        // Completing mission 4 leads back to the main menu instead of to another mission, and the
        // save still records four unlocked missions.
        Phone.start(4, 0, 0, 0, 0);
        Phone.clearMiddleLane();
        Phone.mission(Phone.LEFT);
        assertEquals(4, Phone.get("missionNumber"));
        Phone.press('5');
        Phone.chase();
        assertEquals("COMPLETE", 1, Phone.get("phase"));
        Phone.waitFor("screenState", 6);
        assertEquals("main menu", 0, Phone.get("menuState"));
        assertEquals(4, Phone.saved()[0]);
    }
}
