/*
 * Drives mission 1 with traffic fixed. It checks that an obstacle pushes the target only on
 * contact and that READY ignores UP. It also checks recentring, top speed, braking, the single
 * nitro and its end, steering both ways, and the clock counting down.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class DrivingTest {

    @Test
    public void readySpeedNitroSteeringAndClock() throws Exception {
        Phone.start();
        Phone.clearMiddleLane();
        Phone.mission();
        assertEquals("READY", 0, Phone.get("phase"));

        // the target, on screen in its lane, is pushed aside by an obstacle only when they touch
        Phone.field("enemyY").setInt(Phone.game, 60);
        // Index 1 is the obstacle's y: the next lines move it to the target's 60 so that the two
        // touch.
        int[] obstacle = {79, -45, 1};
        ((Vector) Phone.value("obstacles")).addElement(obstacle);
        Phone.frames(Phone.get("frameCount"), 5);
        assertEquals("not pushed by an obstacle far above", 80, Phone.get("enemyX"));
        obstacle[1] = 60;
        Phone.frames(Phone.get("frameCount"), 5);
        assertTrue("pushed by the obstacle it touches", Phone.get("enemyX") < 80);
        obstacle[1] = 200; // the game drops it below the screen
        // This puts the target far above the screen, so it is out of the way of the driving checks
        // that follow.
        Phone.field("enemyY").setInt(Phone.game, -550);

        Phone.hold(Phone.UP, 100);
        assertEquals("no speed during READY", 0, Phone.get("playerSpeed"));
        Phone.press('5');
        Phone.waitFor("phase", 3);
        int clock = Phone.clock();
        // Once the chase runs, 5 recentres the car at x 64 and also stops it.
        Phone.press('5');
        assertEquals("recentred", 64, Phone.get("playerX"));
        assertEquals(0, Phone.get("playerSpeed"));

        Phone.hold('2', 400);
        assertEquals("top speed", 12, Phone.get("playerSpeed"));
        Phone.press(Phone.DOWN);
        int speed = Phone.get("playerSpeed");
        assertTrue(speed < 12);
        Phone.press('3');
        assertEquals("nitro", 15, Phone.get("playerSpeed"));
        Phone.waitFor("nitroTimer", 0);
        // Waiting gives the game time to run a frame after the nitro ends, so the earlier speed is
        // back when it is read.
        Thread.sleep(100);
        assertEquals("back to the speed before the nitro", speed, Phone.get("playerSpeed"));
        // A second 3 leaves the speed unchanged, because each chase allows only one nitro.
        Phone.press('3');
        assertEquals("only one nitro", speed, Phone.get("playerSpeed"));

        Phone.press('4');
        assertTrue(Phone.get("playerX") < 64);
        // Two RIGHT presses are needed because the single 4 had already moved the car left of 64.
        Phone.press(Phone.RIGHT, Phone.RIGHT);
        assertTrue(Phone.get("playerX") > 64);
        assertTrue("the clock counts down", Phone.clock() < clock);
    }
}
