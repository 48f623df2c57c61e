package velridex;

public class SosScreen extends FlashlightScreen {

    // S O S in Morse, a character a unit: dot 1, dash 111, gaps of 1, 3 and 7 dark units.
    public SosScreen() {
        super(0xFFFFFF, 250, "1010100011101110111000101010000000");
    }
}
