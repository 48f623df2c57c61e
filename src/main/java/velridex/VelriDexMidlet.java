/*
 * startApp stores the running instance in a static field, which FlashlightScreen uses to reach the
 * Display. It shows a new main menu only when nothing is displayed yet.
 */
package velridex;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class VelriDexMidlet extends MIDlet {

    static VelriDexMidlet midlet = null;

    protected void startApp() {
        midlet = this;
        // On resume after pauseApp, keep the screen that was up.
        if (Display.getDisplay(this).getCurrent() == null) {
            Display.getDisplay(this).setCurrent(new MainMenu());
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    static void exit() {
        midlet.destroyApp(true);
        midlet.notifyDestroyed();
    }
}
