/*
 * Shows the main menu as an exclusive-choice list whose entries each open a different screen, plus
 * an about alert and an exit command. The constructor builds the alert and commands, then stores
 * itself in a static field. commandAction branches on the command type, and for OK on the selected
 * index.
 */
package velridex;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class MainMenu extends List implements CommandListener {

	/**
	 * Holds the most recently constructed menu, assigned at the end of the constructor; null
	 * before then.
	 */
	static Displayable mainScreen = null;

    /**
     * Each entry's index is the case number commandAction switches on, so reordering entries
     * changes which screen opens.
     */
    private static final String []	menuItems = {
		"Linterna", 
		"Posicional", 
		"Emergencia", 
		"Señal SOS",  
		"Señales FLASH"
	};

    Alert		aboutAlert;

    public MainMenu() {
        super("VelriDex", Choice.EXCLUSIVE, menuItems, null);

        try {
            // Failures here are only printed, so mainScreen is still set even if commands or the
            // alert are missing.
            buildScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mainScreen = this;
    }

    private void buildScreen() throws Exception {
        aboutAlert = new Alert("");
        aboutAlert.setTitle("Acerca de...");
        // Memory figures are read once when the alert is built, not each time it is shown.
        aboutAlert.setString(
            "VelriDex (c) 2005 Autor\n" +
                "http://www.portal.example" +
                "\n\nMemoria total : " +
                Runtime.getRuntime().totalMemory() + " bytes" +
                "\nMemoria libre : " +
                Runtime.getRuntime().freeMemory() + " bytes");
        aboutAlert.setType(AlertType.INFO);
        aboutAlert.setTimeout( Alert.FOREVER );

        this.setCommandListener(this);
        this.addCommand(new Command("Aceptar", Command.OK, 1) );
        this.addCommand(new Command("Acerca de", Command.HELP, 1));
        this.addCommand(new Command("Salir", Command.EXIT, 1));
    }


	public void commandAction(Command command, Displayable displayable) {

		if ( command.getCommandType() == Command.EXIT ) {
			VelriDexMidlet.exit();
        }
        
        if ( command.getCommandType() == Command.HELP ) {
			// The second argument is the screen shown after the alert is dismissed, so the user
			// lands back on this menu.
			Display.getDisplay(VelriDexMidlet.midlet).setCurrent(this.aboutAlert, this);
        }
        
        if ( command.getCommandType() == Command.OK ) {

            // An index outside 0 to 4 matches no case, so the menu stays on screen.
            switch(getSelectedIndex()) {
                    
                case 0 : {

                    // Each selection builds a fresh screen, so nothing carries over from an
                    // earlier visit.
                    FlashlightScreen f = new FlashlightScreen();
                    Display.getDisplay(VelriDexMidlet.midlet).setCurrent(f);

                    break;
                }
                    
                    case 1 : {

                        PositionalScreen f = new PositionalScreen();
                        Display.getDisplay(VelriDexMidlet.midlet).setCurrent(f);

                        break;
                    }
                    
                      case 2 : {

                          EmergencyScreen f = new EmergencyScreen();
                          Display.getDisplay(VelriDexMidlet.midlet).setCurrent(f);

                          break;
                      }
                      
                    case 3 : {

                        SosScreen f = new SosScreen();
                        Display.getDisplay(VelriDexMidlet.midlet).setCurrent(f);

                        break;
                    }

                    case 4 : {

                        FlashSignalScreen f = new FlashSignalScreen();
                        Display.getDisplay(VelriDexMidlet.midlet).setCurrent(f);

                        break;
                    }
            }
        } 
    }
    
}
