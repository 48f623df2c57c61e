/*
 * Fills the canvas with its colour while lit and with black while dark. Subclasses pick the
 * colour, a step unit in milliseconds and a pattern. A pattern longer than one character drives a
 * timer task that sets the shared lit flag and repaints once per unit. The back command stops the
 * timer and shows the main menu.
 */
package velridex;

import java.util.Timer;
import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class FlashlightScreen extends Canvas implements CommandListener {

    int color;
    boolean lit;
    Timer timer = new Timer();

    public FlashlightScreen() {
        this(0xFFFFFF, 0, "1");
    }

    // steps holds one character a unit of time: '1' lit, '0' dark, repeated over and over.
    FlashlightScreen(int color, long unit, final String steps) {
        this.color = color;
        lit = steps.charAt(0) == '1';
        this.addCommand(new Command("Volver", Command.BACK, 1));
        this.setCommandListener(this);
        // With one character the light never changes, and schedule would throw on the zero period
        // such screens pass.
        if (steps.length() > 1) {
            timer.schedule(new TimerTask() {
                int step = 0;

                public void run() {
                    lit = steps.charAt(step++ % steps.length()) == '1';
                    repaint();
                }
            }, 0, unit);
        }
    }

    protected void paint(Graphics g) {
        g.setColor(lit ? color : 0);
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    public void commandAction(Command command, Displayable displayable) {
        timer.cancel();
        Display.getDisplay(VelriDexMidlet.midlet).setCurrent(MainMenu.mainScreen);
    }
}
