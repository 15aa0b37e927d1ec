/*
 * With nothing saved, only mission 1 is unlocked, so RIGHT and 4 leave it selected. The right soft
 * key goes back to the main menu, and the left soft key on mission select starts the mission at
 * READY.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MissionSelectTest {

    @Test
    public void onlyMissionOneWhenNothingIsSaved() throws Exception {
        Phone.start();
        Phone.press(Phone.FIRE);
        assertEquals("mission select", 2, Phone.get("screenState"));
        assertEquals(1, Phone.get("missionNumber"));
        Phone.press(Phone.RIGHT);
        assertEquals(1, Phone.get("missionNumber"));
        Phone.press('4');
        assertEquals(1, Phone.get("missionNumber"));
        Phone.press(Phone.RIGHT_SOFT);
        assertEquals("main menu", 6, Phone.get("screenState"));
        // FIRE opens mission select again, and the left soft key starts the shown mission just as
        // FIRE does in Phone.mission.
        Phone.press(Phone.FIRE, Phone.LEFT_SOFT);
        Phone.waitFor("screenState", 3);
        assertEquals("READY", 0, Phone.get("phase"));
        assertEquals(1, Phone.get("missionNumber"));
    }
}
