import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.util.Random;

import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** The phone as the tests hold it: MicroEmulator headless running huntMIDlet, its keys, the game's fields. */
final class Phone {

    /**
     * Negative game-key codes the canvas receives; digits are sent as their characters, so '5' is
     * 53.
     */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    /**
     * huntMIDlet's canvas, read by reflection and set by boot.
     */
    static Object game;

    /** Starts huntMIDlet as the phone does; the splash shows. */
    static void boot() throws Exception {
        Headless.main(new String[] {"huntMIDlet"});
        Object midlet = MIDletBridge.getCurrentMIDlet();
        // The field is private, so it is read by reflection; boot expects startApp to have set it
        // by the time Headless.main returns.
        Field canvas = midlet.getClass().getDeclaredField("canvas");
        canvas.setAccessible(true);
        game = canvas.get(midlet);
    }

    /** Adds a record to "huntdata" in the game's format, while the splash still shows. */
    static void save(int... values) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        for (int value : values) {
            out.writeInt(value);
        }
        // true creates the store on first use.
        RecordStore store = RecordStore.openRecordStore("huntdata", true);
        store.addRecord(bytes.toByteArray(), 0, bytes.size());
        store.closeRecordStore();
        // The splash is screenState 0; once it has passed, the record came too late to be loaded.
        if (get("screenState") != 0) {
            throw new IllegalStateException("the game had loaded its progress already");
        }
    }

    /** The last record of "huntdata". */
    static int[] saved() throws Exception {
        RecordStore store = RecordStore.openRecordStore("huntdata", false);
        // Record IDs start at 1, so with no deletions the record count is the last ID.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(store.getNumRecords())));
        store.closeRecordStore();
        // Five ints: the unlocked missions, then the four best scores.
        int[] values = new int[5];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readInt();
        }
        return values;
    }

    /** Boots, saves the given progress (if any) and waits for the main menu. */
    static void start(int... saved) throws Exception {
        boot();
        if (saved.length > 0) {
            save(saved);
        }
        // screenState 6 is the main menu.
        waitFor("screenState", 6);
    }

    /** From the main menu: NEW GAME, then the mission shown, up to its READY. */
    static void mission(int... selectKeys) throws Exception {
        press(FIRE);
        // Mission select is screenState 2 and the chase 3.
        waitFor("screenState", 2);
        press(selectKeys);
        press(FIRE);
        waitFor("screenState", 3);
    }

    /** Fixes chance: traffic keeps to the right lane, mission 1 obstacles stand off the road, dropped items are nails. */
    static void clearMiddleLane() throws Exception {
        // chance decides where traffic comes: the test fixes it, so that driving does not depend on it
        field("random").set(game, new Random() {
            // Only the no-argument nextInt is fixed at 68; draws through other Random methods
            // still vary.
            public int nextInt() {
                return 68;
            }
        });
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /** Presses a key once the game takes input again, holds it for ms and at least a whole frame, releases it and lets the frame end. */
    static void hold(int code, int ms) throws Exception {
        // Keys are ignored during the cooldown, so an earlier press would be lost.
        waitFor("inputCooldown", 0);
        DisplayAccess display = display(); // the key is released where it was pressed, even if the MIDlet has ended
        // Read before the press, so frames() measures from it.
        int frame = get("frameCount");
        display.keyPressed(code);
        Thread.sleep(ms);
        // a slow phone may not yet have run a whole frame with the key down
        frames(frame, 2);
        display.keyReleased(code);
        // Lets the frame in which the release lands finish before the caller reads fields.
        Thread.sleep(30);
    }

    /** Waits until n frames have run since the count stood at from (it wraps at 9999; an ended game stops it, so at most 1 s). */
    static void frames(int from, int n) throws Exception {
        long end = System.currentTimeMillis() + 1000;
        // Adding 10000 keeps the difference positive across the wrap: from 9998 to count 1 is 3
        // frames.
        while ((get("frameCount") - from + 10000) % 10000 < n && System.currentTimeMillis() < end) {
            Thread.sleep(1);
        }
    }

    static void press(int... codes) throws Exception {
        for (int code : codes) {
            // 50 ms per key, plus whatever frames() adds.
            hold(code, 50);
        }
    }

    static Field field(String name) throws Exception {
        Field field = game.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static Object value(String name) throws Exception {
        return field(name).get(game);
    }

    static int get(String name) throws Exception {
        return ((Number) value(name)).intValue();
    }

    /** Time left on the clock, as the game scores it. */
    static int clock() throws Exception {
        // Each digit is stored one above its value: tens 10 and ones 10 give 99, while 1 and 1
        // give 0.
        return (get("timeTens") - 1) * 10 + get("timeOnes") - 1;
    }

    static void waitFor(String name, int expected) throws Exception {
        // 60 s covers whole missions and countdowns; the error reports the value the field stuck
        // at.
        long end = System.currentTimeMillis() + 60000;
        while (get(name) != expected) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(name + " stayed " + get(name) + ", not " + expected);
            }
            Thread.sleep(2);
        }
    }

    /** Chases the target at full speed from the middle of the road (5 recentres there) until the mission ends. */
    static void chase() throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (get("phase") == 3 && System.currentTimeMillis() < end) {
            // Off centre after a push: release UP, recentre with 5, then hold UP again.
            if (get("playerX") != 64) {
                display().keyReleased(UP);
                press('5');
            }
            display().keyPressed(UP);
            // Short polls, so the loop stops soon after phase leaves 3.
            Thread.sleep(5);
        }
        // Leaves no key down for the test's next step.
        display().keyReleased(UP);
    }
}
