/*
 * Checks the HELP screen's seven pages, 0 to 6. RIGHT, DOWN, 6 and 8 step forward and LEFT, UP, 4
 * and 2 step back, wrapping at both ends, and the right soft key returns to the menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelpTest {

    @Test
    public void sevenPagesBothWaysThenBackToTheMenu() throws Exception {
        Phone.start();
        Phone.press(Phone.DOWN, Phone.FIRE);
        assertEquals("help", 1, Phone.get("menuState"));
        assertEquals(0, Phone.get("helpPage"));
        // Six forward presses, using every forward key, move from page 0 to page 6.
        Phone.press(Phone.RIGHT, Phone.DOWN, '6', '8', Phone.RIGHT, Phone.DOWN);
        assertEquals("the last page", 6, Phone.get("helpPage"));
        Phone.press('6');
        assertEquals("wraps to the first page", 0, Phone.get("helpPage"));
        Phone.press(Phone.LEFT);
        assertEquals("wraps to the last page", 6, Phone.get("helpPage"));
        // From page 6, one press of each backward key lands on page 3.
        Phone.press(Phone.UP, '4', '2');
        assertEquals(3, Phone.get("helpPage"));
        Phone.press(Phone.RIGHT_SOFT);
        assertEquals("main menu", 0, Phone.get("menuState"));
        // The menu returns with HELP, index 1, still selected.
        assertEquals(1, Phone.get("menuIndex"));
    }
}
