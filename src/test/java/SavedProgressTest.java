import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SavedProgressTest {

    @Test
    public void theLastRecordCountsAndBoundsMissionSelect() throws Exception {
        Phone.boot();
        Phone.save(2, 30, 0, 0, 0);
        Phone.save(3, 70, 50, 0, 0);
        Phone.waitFor("screenState", 6);
        assertEquals(3, Phone.get("unlockedMissions"));
        assertArrayEquals(new int[] {70, 50, 0, 0}, (int[]) Phone.value("bestScores"));
        Phone.press(Phone.FIRE);
        int[] expected = {2, 3, 1};
        for (int mission : expected) {
            Phone.press(Phone.RIGHT);
            assertEquals(mission, Phone.get("missionNumber"));
        }
        Phone.press(Phone.LEFT);
        assertEquals("wraps to the last unlocked", 3, Phone.get("missionNumber"));
    }
}
