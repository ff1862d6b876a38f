/*
 * Starts the application and routes each menu choice to the single canvas. On the first startApp
 * the canvas is built, its buttons are prepared, and seven commands are attached with this object
 * as their listener. Later startApp calls only make the canvas current again. commandAction
 * compares the chosen command with each stored field and calls the matching canvas method. The
 * midlet keeps the colour flag and pushes every change to the canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It creates the one MyCanvas, puts the menu on it and turns each
 * menu command into a call on the canvas.
 */
public class MyMidlet extends MIDlet implements CommandListener
              {
                /**
                 * Stays null until the first startApp. Commands exist only on this canvas, so
                 * commandAction cannot run before it is assigned.
                 */
                private MyCanvas my_canvas;
                private Command input_command;
                private Command translate_command;
                private Command help_command;
                private Command anoncement_command;
                private Command info_command;
                private Command color_command;
                private Command exit_command;
                /**
                 * The midlet holds the colour state. The canvas only receives copies through
                 * ChangeColorFlg, so toggling must start from this field.
                 */
                private int color_flg; //0-белый фон, 1-синий фон

                public MyMidlet()
                {
                    color_flg=0;
                }
                public void startApp()
                {
                    // startApp runs again after pauseApp, so the canvas is made only once.
                    if (my_canvas==null)
                    {
                       my_canvas=new MyCanvas();
                       // Runs once, before the canvas is shown or any command can reach it.
                       my_canvas.PrepareButtons();
                       // The help text and ShowInfo1 name "Ввод", "Перевод" and "Как скачать".
                       input_command=new Command("Ввод",Command.SCREEN,1);
                       translate_command=new Command("Перевод",Command.SCREEN,2);
                       help_command=new Command("Помощь",Command.SCREEN,3);
                       anoncement_command=new Command("Как скачать",Command.SCREEN,4);
                       info_command=new Command("Инфо",Command.SCREEN,5);
                       color_command=new Command("Цвет",Command.SCREEN,6);
                       // The seven commands get priorities 1 to 7, which give the platform their
                       // menu order. Exit alone uses the EXIT type.
                       exit_command=new Command("Выход",Command.EXIT,7);
                       my_canvas.addCommand(input_command);
                       my_canvas.addCommand(translate_command);
                       my_canvas.addCommand(help_command);
                       my_canvas.addCommand(anoncement_command);
                       my_canvas.addCommand(info_command);
                       my_canvas.addCommand(color_command);
                       my_canvas.addCommand(exit_command);
                       // commandAction matches commands by reference, so these same objects must
                       // stay in the fields.
                       my_canvas.setCommandListener(this);
                    }
                    // Runs on every startApp, including after a resume, so the canvas is shown
                    // again.
                    Display.getDisplay(this).setCurrent(my_canvas);
                }
                public void pauseApp()
                {
                }
                public void destroyApp(boolean unconditional)
                {
                }
                public void commandAction(Command c,Displayable d)
                {
                    // The checks are separate ifs, but the fields are distinct objects, so at most
                    // one of them matches.
                    if (c==input_command) my_canvas.ChangeScreen(2);
                    if (c==translate_command) my_canvas.Translate();
                    if (c==help_command) my_canvas.ChangeScreen(1);
                    if (c==anoncement_command) my_canvas.StartAnoncement();
                    if (c==info_command) my_canvas.ChangeScreen(6);
                    if (c==color_command)
                    {
                       // Flips between 0 and 1: white (0) becomes blue (1), and a second press
                       // gives 0 again.
                       color_flg=1-color_flg;
                       my_canvas.ChangeColorFlg(color_flg);
                       // Requests a paint so the new colours appear without waiting for another
                       // event.
                       my_canvas.repaint();
                    }
                    if (c==exit_command)
                    {
                       // destroyApp is empty here. notifyDestroyed is what tells the platform the
                       // MIDlet has ended.
                       destroyApp(true);
                       notifyDestroyed();
                    }
                }
              }
