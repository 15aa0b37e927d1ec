/*
 * Runs the game as a MIDlet: the first startApp builds a HuntCanvas, puts it on the display and
 * starts it, while any later startApp only resumes that same canvas.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class huntMIDlet extends MIDlet {

    private HuntCanvas canvas;

    public void startApp() {
        //暂停后再次启动：继续同一个游戏
        if (this.canvas != null) {
            this.canvas.showNotify();
            return;
        }
        this.canvas = new HuntCanvas(this);
        Display.getDisplay(this).setCurrent(this.canvas);
        this.canvas.start();
    }

    /**
     * This needs startApp to have run first, because canvas is still null before then.
     */
    public void pauseApp() {
        //打开暂停菜单
        this.canvas.hideNotify();
    }

    public void destroyApp(boolean unconditional) {
    }
}
