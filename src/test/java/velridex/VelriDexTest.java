/*
 * Runs the MIDlet in a headless emulator and drives its screens by calling their command and key
 * handlers directly. Tests poll the display for the expected screen. They check a light by
 * painting it into an off-screen image and reading one corner pixel.
 */
package velridex;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import javax.microedition.lcdui.*;
import org.junit.*;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

public class VelriDexTest {

    MainMenu menu;

    @Before
    public void start() throws Exception {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--appclassloader", "system", "velridex.VelriDexMidlet"});
        menu = (MainMenu) shown(MainMenu.class);
    }

    static Displayable shown(Class<?> type) throws Exception {
        Displayable d = null;
        // Polls every 10 ms for up to 500 tries, about five seconds. If the type never appears,
        // cast returns null for an empty display and throws for any other screen.
        for (int i = 0; i < 500 && !type.isInstance(d); i++, Thread.sleep(10)) {
            d = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
        return (Displayable) type.cast(d);
    }

    FlashlightScreen open(int item, Class<?> type) throws Exception {
        menu.setSelectedIndex(item, true);
        fire(Command.OK);
        return (FlashlightScreen) shown(type);
    }

    void fire(int type) {
        menu.commandAction(new Command("", type, 1), menu);
    }

    static int color(FlashlightScreen screen) {
        Image image = Image.createImage(screen.getWidth(), screen.getHeight());
        screen.paint(image.getGraphics());
        int[] rgb = new int[1];
        // Reads the bottom-right pixel. The mask drops the alpha byte so results compare with
        // plain RGB values such as 0xFFFFFF.
        image.getRGB(rgb, 0, 1, screen.getWidth() - 1, screen.getHeight() - 1, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    static void blinks(FlashlightScreen screen, int lit) throws Exception {
        // Waits first for the lit colour and then for black, each for up to 1000 polls of at least
        // 5 ms, so the pattern must show both states.
        for (int want : new int[] {lit, 0}) {
            for (int i = 0; color(screen) != want; i++, Thread.sleep(5)) {
                assertTrue(i < 1000);
            }
        }
    }

    @Test
    public void startShowsTheFiveLights() {
        assertEquals(5, menu.size());
    }

    @Test
    public void aboutShowsMemoryThenTheMenu() throws Exception {
        fire(Command.HELP);
        Alert about = (Alert) shown(Alert.class);
        assertEquals("Acerca de...", about.getTitle());
        // The message must end with a total-memory line and a free-memory line, each giving a byte
        // count.
        assertTrue(about.getString().matches("(?s).*total : \\d+ bytes\nMemoria libre : \\d+ bytes"));
        // The alert's listener is reached through a non-public method by reflection, then handed
        // the dismiss command as if the user closed the alert.
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        listener.setAccessible(true);
        ((CommandListener) listener.invoke(about)).commandAction(Alert.DISMISS_COMMAND, about);
        assertSame(menu, shown(MainMenu.class));
    }

    @Test
    public void exitShowsTheLauncher() {
        fire(Command.EXIT);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    }

    @Test
    public void flashlightIsWhiteUntilVolver() throws Exception {
        FlashlightScreen screen = open(0, FlashlightScreen.class);
        assertEquals(0xFFFFFF, color(screen));
        // Resuming while a screen is shown must keep that screen instead of showing a new menu.
        MIDletBridge.getMIDletAccess(VelriDexMidlet.midlet).startApp();
        screen.commandAction(new Command("Volver", Command.BACK, 1), screen);
        assertSame(menu, shown(MainMenu.class));
    }

    @Test
    public void blinkingLightsShowLitAndDarkSteps() throws Exception {
        blinks(open(1, PositionalScreen.class), 0xFFFFFF);
        blinks(open(2, EmergencyScreen.class), 0xFF0000);
        blinks(open(3, SosScreen.class), 0xFFFFFF);
    }

    @Test
    public void flashSignalsLightWhileAKeyIsHeld() throws Exception {
        FlashSignalScreen screen = (FlashSignalScreen) open(4, FlashSignalScreen.class);
        // Starts dark because its one-character pattern is "0".
        assertEquals(0, color(screen));
        screen.keyPressed(0);
        assertEquals(0xFFFFFF, color(screen));
        screen.keyReleased(0);
        assertEquals(0, color(screen));
    }
}
