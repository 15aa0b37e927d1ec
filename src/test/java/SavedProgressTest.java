/*
 * Saves two progress records during the splash and checks that the game loads only the last one.
 * It expects three unlocked missions and that record's best scores. Mission select then cycles
 * only through missions 1 to 3, and each mission shows its own target picture.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SavedProgressTest {

    @Test
    public void theLastRecordCountsAndBoundsMissionSelect() throws Exception {
        Phone.boot();
        Phone.save(2, 30, 0, 0, 0);
        Phone.save(3, 70, 50, 0, 0);
        Phone.waitFor("screenState", 6);
        assertEquals(3, Phone.get("unlockedMissions"));
        // The record's first value becomes unlockedMissions, and the remaining four become
        // bestScores.
        assertArrayEquals(new int[] {70, 50, 0, 0}, (int[]) Phone.value("bestScores"));
        Phone.press(Phone.FIRE);
        // Starting at mission 1, RIGHT gives 2, then 3, then wraps back to 1.
        int[] expected = {2, 3, 1};
        for (int mission : expected) {
            Phone.press(Phone.RIGHT);
            assertEquals(mission, Phone.get("missionNumber"));
            // The picture holds one 51-pixel frame per mission, so mission 2 expects 102 and
            // mission 3 expects 153.
            assertEquals("its target's picture", 51 * mission, portraitWidth());
        }
        Phone.press(Phone.LEFT);
        assertEquals("wraps to the last unlocked", 3, Phone.get("missionNumber"));
        assertEquals(153, portraitWidth());
    }

    /** Width of the target's picture on mission select, once the screen has been drawn again: 51 for each of its mission's frames. */
    private static int portraitWidth() throws Exception {
        Phone.waitFor("inputCooldown", 0);
        return ((Image) Phone.value("enemyPortrait")).getWidth();
    }
}
