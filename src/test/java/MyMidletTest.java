/*
 * Drives the real MIDlet inside a headless MicroEmulator through its menu commands and key codes,
 * then checks the result two ways. Strings are captured through a recording Graphics, and pixels
 * are read from an off-screen Image. Each call into the canvas goes through OnPhone, so it runs on
 * the emulator's event thread, one at a time. Typing follows a model of the keyboard held in KEYS
 * and col. Type assumes the cursor starts each letter on row 0 at column col.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts MyMidlet in MicroEmulator as the phone does, chooses its menu commands and presses keys
 * on its canvas, then reads what the canvas paints.
 */
public class MyMidletTest
{
    /**
     * Keyboard layout as the tests model it: key i sits at row i/9, column i%9. The string has 34
     * keys, so rows 0 to 2 hold 9 keys each and row 3 holds 7, ending with '-' and '>' at column
     * 6.
     */
    private static final String KEYS="абвгдежзийклмнопрстуфхцчшщъыьэюя->";
    private MyMidlet midlet;
    private MyCanvas canvas;
    /**
     * Cursor column the test believes the keyboard is on. Type leaves the cursor on row 0, so only
     * the column needs tracking.
     */
    private int col;

    /** Records the strings a paint draws, in order. */
    private static class Screen extends Graphics
    {
        /**
         * Only drawString records anything. The other overrides do nothing, so colours and shapes
         * are ignored.
         */
        private List<String> lines=new ArrayList<String>();
        public void setColor(int rgb) {}
        public void setFont(Font f) {}
        public void fillRect(int x,int y,int w,int h) {}
        public void drawRect(int x,int y,int w,int h) {}
        public void drawString(String s,int x,int y,int anchor) { lines.add(s); }
    }

    @Before
    public void Start() throws Exception
    {
        // Lets AWT start without a real display, so the emulator can run with no window.
        System.setProperty("java.awt.headless","true");
        Headless.main(new String[]{"--rms","memory","--appclassloader","system","MyMidlet"});
        midlet=(MyMidlet)MIDletBridge.getCurrentMIDlet();
        // startApp runs on the emulator's own thread.
        for (int i=0;(i<500)&&(canvas==null);i++)
        {
            Thread.sleep(10);
            canvas=(MyCanvas)Display.getDisplay(midlet).getCurrent();
        }
    }

    /** Runs r on the phone's event thread, where the emulator itself paints and delivers keys. */
    private void OnPhone(Runnable r) throws Exception
    {
        FutureTask<Object> task=new FutureTask<Object>(r,null);
        Display.getDisplay(midlet).callSerially(task);
        // Waits at most 5 seconds. An exception thrown by r comes back from get, so failures on
        // the phone thread fail the test.
        task.get(5,TimeUnit.SECONDS);
    }

    private void Menu(String label) throws Exception
    {
        // getCommands is not public on Displayable, so it is reached by reflection and made
        // accessible.
        Method commands=Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>)commands.invoke(canvas))
        {
            // Calls commandAction directly with the matching command, as a menu choice would, on
            // the event thread.
            if (((Command)c).getLabel().equals(label)) OnPhone(() -> midlet.commandAction((Command)c,canvas));
        }
        // "Ввод" puts the cursor back on "а".
        if (label.equals("Ввод")) col=0;
    }

    /** Presses a key, given as a game action or a character, n times, painting after each. */
    private void Press(int key,int n) throws Exception
    {
        // MIDP game actions such as UP, DOWN, LEFT, RIGHT and FIRE are small constants below 10,
        // so they are mapped to device key codes. Character keys like '2' (50) are passed as they
        // are.
        int code=(key<10)?canvas.getKeyCode(key):key;
        for (int i=0;i<n;i++)
        {
            OnPhone(() -> canvas.keyPressed(code));
            // Paints after each press, as the device would. The captured lines are discarded.
            Lines();
        }
    }

    /** Types a word on the keyboard, going along row 0 and down to each key. */
    private void Type(String word) throws Exception
    {
        for (int k=0;k<word.length();k++)
        {
            int i=KEYS.indexOf(word.charAt(k));
            // Right presses needed, wrapping across row 0. For example, from col 7 to 'б' (i=1):
            // (1-7+9)%9 = 3 presses, 7→8→0→1.
            Press(Canvas.RIGHT,(i%9-col+9)%9);
            // Goes down to the letter's row, selects it, then climbs the same number of rows,
            // leaving the cursor on row 0.
            Press(Canvas.DOWN,i/9);
            Press(Canvas.FIRE,1);
            Press(Canvas.UP,i/9);
            col=i%9;
        }
    }

    private String[] Lines() throws Exception
    {
        Screen screen=new Screen();
        OnPhone(() -> canvas.paint(screen));
        return screen.lines.toArray(new String[0]);
    }

    private String[] Translation(String word) throws Exception
    {
        Menu("Ввод");
        Type(word);
        Menu("Перевод");
        return Lines();
    }

    private int Pixel(int x,int y) throws Exception
    {
        // Paints into an off-screen image the size of the canvas. One pixel is read, and the mask
        // drops its alpha byte.
        Image image=Image.createImage(canvas.getWidth(),canvas.getHeight());
        OnPhone(() -> canvas.paint(image.getGraphics()));
        int[] rgb=new int[1];
        image.getRGB(rgb,0,1,x,y,1,1);
        return rgb[0]&0xFFFFFF;
    }

    @Test
    public void TitleShowsAfterStart() throws Exception
    {
        assertArrayEquals(new String[]{"VOCAMO","Russian-Hebrew","Copyright(c)","Example Company"},Lines());
        // The title screen's background at mid-height, near the left edge, is black.
        assertEquals(0x000000,Pixel(4,canvas.getHeight()/2));
    }

    @Test
    public void HelpScrollsWithinItsLines() throws Exception
    {
        Menu("Помощь");
        Press(Canvas.UP,1);
        // UP on the first line does not scroll, so "МЕНЮ" stays at the top.
        assertEquals("МЕНЮ",Lines()[0]);
        Press(Canvas.DOWN,20);
        // Twenty DOWN presses stop when only the last line is left. '2' then scrolls back up one
        // line.
        assertArrayEquals(new String[]{"перевод"},Lines());
        Press('2',1);
        assertArrayEquals(new String[]{"# - получить","перевод"},Lines());
    }

    @Test
    public void HowToDownloadKeepsItsLastLine() throws Exception
    {
        Menu("Как скачать");
        assertEquals("Что бы скачать и",Lines()[0]);
        // '8' scrolls like DOWN and stops at the last line.
        Press('8',20);
        assertArrayEquals(new String[]{"APP_ID M "},Lines());
        Press(Canvas.UP,1);
        assertEquals(2,Lines().length);
    }

    @Test
    public void InfoTellsToChooseHowToDownload() throws Exception
    {
        Menu("Инфо");
        assertArrayEquals(new String[]{"Если вы хотите","использовать","данный словарь","выберите пункт","Как скачать"},Lines());
    }

    @Test
    public void ColourSwitchesBetweenWhiteAndBlue() throws Exception
    {
        Menu("Цвет");
        // After the first toggle, the title screen's top-left pixel is 0x8080FF. The keyboard
        // screen's mid-height pixel is 0xC8C8FF, and a second toggle makes it white again.
        assertEquals(0x8080FF,Pixel(1,1));
        Menu("Ввод");
        assertEquals(0xC8C8FF,Pixel(1,canvas.getHeight()/2));
        Menu("Цвет");
        assertEquals(0xFFFFFF,Pixel(1,canvas.getHeight()/2));
    }

    @Test
    public void ExitEndsTheMidlet() throws Exception
    {
        Menu("Выход");
        // After exit, the emulator no longer reports this MIDlet as current.
        assertNotSame(midlet,MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void KeysTypeTheHighlightedLetter() throws Exception
    {
        Menu("Ввод");
        // y is four font heights above the bottom, the top of the first keyboard row. lx is the
        // key width: (width-22)/9.
        int y=canvas.getHeight()-4*Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM).getHeight();
        int lx=(canvas.getWidth()-22)/9;
        // Inside key "а" (x=3), then inside key "б" (x=3+lx+2): only "а" is highlighted.
        assertEquals(0x000000,Pixel(4,y+1));
        assertEquals(0xFFFFFF,Pixel(4+lx+2,y+1));
        Press(Canvas.DOWN,1);
        // DOWN then three RIGHT presses reach row 1, col 3, index 12 'м'. The number keys then act
        // like directions: '5' selects, '2' goes up to 'г', and five '6' presses reach col 8 'и'.
        // After FIRE, '8' goes down to 'с' and '4' goes left to 'р'.
        Press(Canvas.RIGHT,3);
        Press('5',1);
        Press('2',1);
        Press('6',5);
        Press(Canvas.FIRE,1);
        Press('8',1);
        Press('4',1);
        Press(Canvas.FIRE,1);
        assertEquals("мир",Lines()[1]);
        Press('*',1);
        assertEquals("ми",Lines()[1]);
        // Keys pressed before the next paint: each chosen letter is the one under the cursor, and
        // each is kept.
        int right=canvas.getKeyCode(Canvas.RIGHT),left=canvas.getKeyCode(Canvas.LEFT),fire=canvas.getKeyCode(Canvas.FIRE);
        // From 'р': right to 'с', select, left to 'р', select. The word "ми" becomes "миср".
        OnPhone(() -> { canvas.keyPressed(right); canvas.keyPressed(fire); canvas.keyPressed(left); canvas.keyPressed(fire); });
        assertEquals("миср",Lines()[1]);
    }

    @Test
    public void CursorWrapsAtTheEndsOfEachRow() throws Exception
    {
        // Row 0 wraps both ways (и, а); up from col 8 onto row 3 pulls back to col 6 (">"); row 3
        // wraps after col 6 (ы) and before col 0; down from row 3 comes back to row 0 (ж).
        Menu("Ввод");
        Press(Canvas.LEFT,1);
        Press(Canvas.FIRE,1);
        Press(Canvas.RIGHT,1);
        Press(Canvas.FIRE,1);
        Press(Canvas.LEFT,1);
        Press(Canvas.UP,1);
        Press(Canvas.FIRE,1);
        Press(Canvas.RIGHT,1);
        Press(Canvas.FIRE,1);
        Press(Canvas.LEFT,1);
        Press(Canvas.DOWN,1);
        Press(Canvas.FIRE,1);
        assertEquals("иа ыж",Lines()[1]);
    }

    @Test
    public void WordKeepsItsEndAndBlankWordsDoNothing() throws Exception
    {
        Menu("Ввод");
        // "*" on an empty word does nothing; ">" types a space, and a blank word is not looked up.
        Press('*',1);
        Type(">");
        assertEquals(" ",Lines()[1]);
        Press('#',1);
        assertEquals("Русское слово:",Lines()[0]);
        Type("абвгдежзийклмнопрстуфхцчшщъыьэюя");
        String shown=Lines()[1];
        // The typed text is a space plus 32 letters, 33 characters in all. A shorter shown line
        // ending in "эюя" proves the start was cut off.
        assertTrue(shown.length()<33&&shown.endsWith("эюя"));
    }

    @Test
    public void TranslationShowsEachSense() throws Exception
    {
        Menu("Ввод");
        Type("мир");
        // '#' gives the same screen as the "Перевод" command. Each sense of the word is drawn on
        // its own line.
        Press('#',1);
        assertArrayEquals(new String[]{"Слово:","мир","Перевод:","שלום","עולם"},Lines());
        // Ten DOWN presses leave only the last sense on screen. '2' then scrolls back one line.
        Press(Canvas.DOWN,10);
        assertArrayEquals(new String[]{"עולם"},Lines());
        Press('2',1);
        assertEquals(2,Lines().length);
    }

    @Test
    public void TranslationShowsEveryExactEntry() throws Exception
    {
        assertArrayEquals(new String[]{"Слово:","ключ","Перевод:","מפתח","מעיין"},Translation("ключ"));
    }

    @Test
    public void MissingWordGivesTheNearest() throws Exception
    {
        // The entry shown need not begin with the typed word: "мирт" gives "мир" and "мяч" gives
        // "мясо".
        assertArrayEquals(new String[]{"Слово:","молоко","Перевод:","חלב"},Translation("мол"));
        assertArrayEquals(new String[]{"Слово:","мир","Перевод:","שלום","עולם"},Translation("мирт"));
        assertArrayEquals(new String[]{"Слово:","август","Перевод:","אוגוסט"},Translation("аа"));
        assertArrayEquals(new String[]{"Слово:","мясо","Перевод:","בשר"},Translation("мяч"));
    }

    @Test
    public void LetterWithNoFileHasNoTranslation() throws Exception
    {
        // Instead of the Слово:/Перевод: layout, the screen shows a three-line message.
        assertArrayEquals(new String[]{"Сожалеем","Нет перевода","данного слова"},Translation("жук"));
    }
}
