/*
 * White light that starts dark and has no timer; holding any key lights it, and releasing darkens
 * it.
 */
package velridex;

public class FlashSignalScreen extends FlashlightScreen {

    public FlashSignalScreen() {
        super(0xFFFFFF, 0, "0");
    }

    protected void keyPressed(int keyCode) {
        lit = true;
        repaint();
    }

    protected void keyReleased(int keyCode) {
        lit = false;
        repaint();
    }
}
