/*
 * Checks the main menu's four items: DOWN and 8 each move down, wrapping from index 3 to 0, while
 * UP and 2 move up, wrapping from 0 to 3.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuTest {

    @Test
    public void upAndDownCycleTheFourItems() throws Exception {
        Phone.start();
        int[] down = {Phone.DOWN, '8', Phone.DOWN, '8'};
        int[] expected = {1, 2, 3, 0};
        for (int i = 0; i < down.length; i++) {
            Phone.press(down[i]);
            assertEquals(expected[i], Phone.get("menuIndex"));
        }
        Phone.press(Phone.UP);
        assertEquals("EXIT, wrapping up", 3, Phone.get("menuIndex"));
        Phone.press('2');
        assertEquals("ABOUT", 2, Phone.get("menuIndex"));
    }
}
