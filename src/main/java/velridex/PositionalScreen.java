/*
 * White 250 ms flash, then 1750 ms dark, so it repeats every two seconds.
 */
package velridex;

public class PositionalScreen extends FlashlightScreen {

    public PositionalScreen() {
        super(0xFFFFFF, 250, "10000000");
    }
}
