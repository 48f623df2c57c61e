/*
 * Red light that alternates 500 ms lit and 500 ms dark.
 */
package velridex;

public class EmergencyScreen extends FlashlightScreen {

    public EmergencyScreen() {
        super(0xFF0000, 500, "10");
    }
}
