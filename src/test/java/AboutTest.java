/*
 * Checks the ABOUT screen: from the main menu, DOWN twice and FIRE open it, RIGHT and LEFT flip
 * its pages, and the right soft key returns to the main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AboutTest {

    @Test
    public void twoPagesThenBackToTheMenu() throws Exception {
        Phone.start();
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE);
        assertEquals("about", 2, Phone.get("menuState"));
        Phone.press(Phone.RIGHT);
        assertEquals(1, Phone.get("helpPage"));
        // A second RIGHT wraps from page 1 back to 0, so ABOUT has two pages.
        Phone.press(Phone.RIGHT);
        assertEquals(0, Phone.get("helpPage"));
        Phone.press(Phone.LEFT);
        assertEquals(1, Phone.get("helpPage"));
        Phone.press(Phone.RIGHT_SOFT);
        assertEquals("main menu", 0, Phone.get("menuState"));
    }
}
