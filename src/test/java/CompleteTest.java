/*
 * Starts from saved progress with one mission unlocked and best scores 90, 50, 10 and 5, and
 * completes mission 1 with three hits. Then it checks that the time left becomes the score, that
 * mission 2 is unlocked and reached, and that the saved record holds the new progress.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CompleteTest {

    @Test
    public void threeHitsCompleteScoreUnlockAndNextMission() throws Exception {
        Phone.start(1, 90, 50, 10, 5);
        Phone.clearMiddleLane();
        Phone.mission();
        Phone.press('5');
        Phone.chase();
        assertEquals("COMPLETE", 1, Phone.get("phase"));
        assertEquals(0, Phone.get("hitsLeft"));
        int score = Phone.clock();
        Phone.waitFor("missionNumber", 2);
        Phone.waitFor("phase", 0);
        assertEquals(3, Phone.get("screenState"));
        assertEquals(score, ((int[]) Phone.value("missionScores"))[0]);
        assertEquals(2, Phone.get("unlockedMissions"));
        // The score joins the sorted best list and the lowest entry, 5, drops out. For example, a
        // score of 60 gives 90, 60, 50, 10, and a score of 30 gives 90, 50, 30, 10.
        int[] best = score > 50 ? new int[] {90, score, 50, 10} : new int[] {90, 50, score, 10};
        assertArrayEquals(best, (int[]) Phone.value("bestScores"));
        assertArrayEquals(new int[] {2, best[0], best[1], best[2], best[3]}, Phone.saved());
    }
}
