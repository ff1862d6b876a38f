/*
 * Implements the full-screen interface of a Russian-to-Hebrew dictionary on a MIDP canvas. paint
 * draws one of seven screens chosen by an integer, and keyPressed moves a scroll offset or an
 * on-screen letter cursor for the screen shown. On the input screen a four-row grid of 34 letter
 * keys fills the word held in a MyString. '#' runs Translate, which scans a word-pair file chosen
 * by the word's first letter through MyTranslation, then opens either the translation screen or a
 * not-found notice. Help and translation share one scroll offset and bound, and each paint of
 * those screens rebuilds its lines and resets the bound. Key handlers change state and request a
 * repaint rather than drawing directly.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the screen whose number is in screen, and routes key presses to the screen shown.
 * PrepareButtons must run before ChangeColorFlg and before screen 2 is painted, because the
 * constructor only allocates my_buttons and leaves its 34 slots null.
 */
class MyCanvas extends Canvas
              {
                /**
                 * Number of the screen that paint draws and keyPressed serves: 0 splash, 1 help, 2
                 * word input, 3 announcement, 4 and 6 notices, 5 translation. Any other value
                 * paints nothing.
                 */
                private int screen;
                /**
                 * Index of the highlighted key, always row*9+col. It is recomputed on each paint
                 * of screen 2.
                 */
                private int l_point;
                /**
                 * The 34 letter keys of the input grid, indexed row*9+col, which PrepareButtons
                 * fills in rows of 9, 9, 9 and 7.
                 */
                private MyButton[]my_buttons;
                /**
                 * Word being typed; Translate may overwrite it with the nearest dictionary word it
                 * found.
                 */
                private MyString my_string;
                private MyTranslation my_translation;
                /**
                 * Translations found by Translate, each preceded by '|', e.g. "|a|b";
                 * ShowTranslation splits this into display lines.
                 */
                private String result_translation;
                /**
                 * First line drawn on the help and translation screens; both screens share it, and
                 * keyPressed keeps it in 0..max_translate_point-1.
                 */
                private int translate_point;
                /**
                 * Line count of the last help or translation screen painted. It is set only during
                 * those paints, so the scroll bound follows whichever of them was drawn last.
                 */
                private int max_translate_point;
                /**
                 * Notice selector for screen 4; only the value 1 draws any text.
                 */
                private int info_nmb;
                private int color_flg; //0-белый фон, 1-синий фон
                /**
                 * Cursor column on the letter grid: 0..8 on rows 0-2 and 0..6 on row 3, which
                 * holds only 7 keys.
                 */
                private int col;
                /**
                 * Cursor row on the letter grid, 0..3, wrapping at both ends.
                 */
                private int row;
                /**
                 * First announcement line drawn, kept in 0..max_an_point-1 by keyPressed.
                 */
                private int an_point;
                /**
                 * Line count of the announcement text; it matches the 15 strings ShowAnoncement
                 * builds.
                 */
                private int max_an_point;

                /**
                 * Starts on the splash screen (0) with a white background and an empty word; col
                 * and row keep their default 0.
                 */
                public MyCanvas()
                {
                    screen=0;
                    l_point=0;
                    my_buttons=new MyButton[34];
                    my_string=new MyString();
                    my_translation=new MyTranslation();
                    result_translation="";
                    translate_point=0;
                    info_nmb=0;
                    color_flg=0;
                    an_point=0;
                    max_an_point=15;
                }
                /**
                 * Stores the background mode and passes it to every key and to the word so they
                 * draw in matching colors. It does not repaint, so the change appears on the next
                 * paint.
                 */
                public void ChangeColorFlg(int c)
                {
                    int i;
                    color_flg=c;
                    for (i=0;i<34;i++)
                    {
                      my_buttons[i].ChangeColorFlg(c);
                    }
                    my_string.ChangeColorFlg(c);
                }
                /** Called when the surface is to be updated */
                public void paint(Graphics g)
                {
                    // Tests each screen number in turn; at most one branch runs because screen
                    // holds a single value.
                    if (screen==0) ShowZast(g);
                    if (screen==1) ShowHelp(g);
                    if (screen==2) ShowInput(g,getWidth(),getHeight());
                    if (screen==3) ShowAnoncement(g);
                    if (screen==4) ShowInfo(g);
                    if (screen==5) ShowTranslation(g);
                    if (screen==6) ShowInfo1(g);
                }

                /**
                 * Draws the splash screen: a filled background, a framed border, and three text
                 * blocks at a quarter, a half and three quarters of the height.
                 */
                private void ShowZast(Graphics g)
                {
                      Font  my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_LARGE);
                      Font  my_font2=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
                      Font  my_font3=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);

                      // Blue mode gets a blue fill and white mode a white one; the same color_flg
                      // test picks the colors for the rest of this method.
                      if (color_flg==1) g.setColor(128,128,255);
                               else      g.setColor(255,255,255);
                      g.fillRect(0,0,getWidth(),getHeight());

                      //rect
                      int x=3;
                      int y=3;
                      int l_x=getWidth()-10;
                      int l_y=getHeight()-10;
                      //main
                      g.setColor(0,0,0);
                      // The black frame sits one pixel right of and below (x,y), and in blue mode
                      // a lighter frame drawn at (x,y) covers it, leaving the black one as a
                      // shadow. Width and height are the canvas size less 10, so on a 176-wide
                      // screen the black frame spans x 4 to 170.
                      g.drawRect(x+1,y+1,l_x,l_y);
                      if (color_flg==1)
                      {
                        g.setColor(175,175,255);
                        g.drawRect(x,y,l_x,l_y);
                      }


                      //заголовок
                      x=getWidth()/2;
                      y=getHeight()/4;
                      g.setColor(0,0,0);
                      g.setFont(my_font1);
                      // Black text offset by 2 pixels is the shadow. In blue mode white text drawn
                      // at the exact point goes on top; in white mode only the black copy is
                      // drawn.
                      g.drawString("VOCAMO",x+2,y+2,Graphics.HCENTER|Graphics.BASELINE);
                      if (color_flg==1)
                      {
                        g.setColor(255,255,255);
                        g.drawString("VOCAMO",x,y,Graphics.HCENTER|Graphics.BASELINE);
                      }

                      x=getWidth()/2;
                      y=getHeight()/2;
                      g.setColor(0,0,0);
                      g.setFont(my_font2);
                      g.drawString("Russian-Hebrew",x+2,y+2,Graphics.HCENTER|Graphics.BASELINE);
                      if (color_flg==1)
                      {
                        g.setColor(255,255,255);
                        g.drawString("Russian-Hebrew",x,y,Graphics.HCENTER|Graphics.BASELINE);
                      }

                      x=getWidth()/2;
                      y=getHeight()/2+getHeight()/4;
                      if (color_flg==1) g.setColor(255,255,255);
                               else     g.setColor(0,0,0);
                      g.setFont(my_font3);
                      // l_y is reused as the small font's height, so the first line sits one text
                      // line above the second, both centered at three quarters of the height.
                      l_y=my_font3.getHeight();
                      g.drawString("Copyright(c)",x,y-l_y,Graphics.HCENTER|Graphics.BASELINE);
                      if (color_flg==1) g.setColor(255,255,255);
                               else      g.setColor(0,0,0);
                      g.drawString("Example Company",x,y,Graphics.HCENTER|Graphics.BASELINE);
                }
                /**
                 * Builds the 16 help lines and draws them from translate_point downward, each step
                 * set by that line's own font height. Nothing is clipped, so lines past the bottom
                 * simply fall off the screen.
                 */
                private void ShowHelp(Graphics g)
                {
                       Font my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_UNDERLINED,Font.SIZE_SMALL);
                       Font my_font2=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);
                       String[]mass=new String[100];
                       int i;
                       int y;

                       mass[0]="МЕНЮ";
                       mass[1]="ПЕРЕВОД - перевести";
                       mass[2]="слово";
                       mass[3]="ВВОД - ввести";
                       mass[4]="слово для перевода";

                       mass[5]="ВВОД";
                       mass[6]="2 - вверх";
                       mass[7]="4 - влево";
                       mass[8]="6 - вправо";
                       mass[9]="8 - вниз";
                       mass[10]="5 - ввести символ";
                       mass[11]="ГОРЯЧИЕ КЛАВИШИ";
                       mass[12]="* - удалить последний";
                       mass[13]="символ";
                       mass[14]="# - получить";
                       mass[15]="перевод";
                       // Sets the scroll bound that keyPressed uses. Because this runs inside
                       // paint, the bound is 16 only after the help screen has been drawn at least
                       // once.
                       max_translate_point=16;

                       g.setColor(255,255,255);
                       g.fillRect(0,0,getWidth(),getHeight());
                       g.setColor(0,0,0);
                       y=3;
                       for (i=translate_point;i<max_translate_point;i++)
                       {
                          if ((i==0)||(i==5)||(i==11))  g.setFont(my_font1);
                                                   else g.setFont(my_font2);
                          g.drawString(mass[i],3,y,Graphics.TOP | Graphics.LEFT);
                          if ((i==0)||(i==5)||(i==11))  y=y+my_font1.getHeight();
                                                   else y=y+my_font2.getHeight();
                       }
                }
                /**
                 * Draws the word entry screen; cx and cy are the canvas size, used only for the
                 * background fill.
                 */
                private void ShowInput(Graphics g,int cx,int cy)
                {
                       Font my_font2=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_UNDERLINED,Font.SIZE_SMALL);

                       if (color_flg==1)  g.setColor(200,200,255);
                                    else  g.setColor(255,255,255);
                       g.fillRect(0,0,cx,cy);
                       g.setColor(0,0,0);
                       g.setFont(my_font2);
                       g.drawString("Русское слово:",0,0,Graphics.TOP|Graphics.LEFT);
                       // The word is drawn under the label, at the label font's height, given the
                       // canvas width less 2 pixels.
                       my_string.ShowMyString(g,my_font2.getHeight(),getWidth()-2);

                       // Example: row 3, col 6 gives 33, the last key, so the highlight stays
                       // inside the 34-key array while col stays in its range.
                       l_point=row*9+col;
                       for (int i=0;i<34;i++)
                       {
                         if (i==l_point)
                         {
                            // Style 1 marks the key under the cursor and style 2 marks every other
                            // key.
                            my_buttons[i].ShowButton(1,g);
                         }
                              else
                         {
                            my_buttons[i].ShowButton(2,g);
                         }
                       }
                }
                /**
                 * Shows the not-found notice only when info_nmb is 1; any other value leaves a
                 * blank white screen.
                 */
                private void ShowInfo(Graphics g)
                {
                       Font my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
                       g.setColor(255,255,255);
                       g.fillRect(0,0,getWidth(),getHeight());
                       int y=1;

                       if(info_nmb==1)
                       {
                          g.setColor(0,0,0);
                          g.setFont(my_font1);
                          g.drawString("Сожалеем",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
                          y=y+my_font1.getHeight();
                          g.drawString("Нет перевода",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
                          y=y+my_font1.getHeight();
                          g.drawString("данного слова",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
                       }
                }
                private void ShowInfo1(Graphics g)
                {
                       Font my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
                       g.setColor(255,255,255);
                       g.fillRect(0,0,getWidth(),getHeight());
                       int y=1;
                       // info_nmb is set to 1 before the test, so the text below is always drawn
                       // and the value stays 1 for later ShowInfo paints.
                       info_nmb=1;

                       if(info_nmb==1)
                       {
                          g.setColor(0,0,0);
                          g.setFont(my_font1);
                          g.drawString("Если вы хотите",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
                          y=y+my_font1.getHeight();
                          g.drawString("использовать",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
                          y=y+my_font1.getHeight();
                          g.drawString("данный словарь",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
                          y=y+my_font1.getHeight();
                          g.drawString("выберите пункт",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
                          y=y+my_font1.getHeight();
                          g.drawString("Как скачать",getWidth()/2,y,Graphics.TOP | Graphics.HCENTER);
                       }
                }

                private void ShowTranslation(Graphics g)
                {
                       Font my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
                       Font my_font2=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);
                       String[]mass=new String[100];
                       int i,n;
                       String work_translation="";

                       int y=0;
                       i=0;

                       // Reads charAt(0), so result_translation must be non-empty; Translate opens
                       // this screen only after it found something. A missing leading '|' is
                       // added, as Translate's end-of-file fallback stores the translation without
                       // one.
                       if (result_translation.charAt(0)!='|')
                       {
                          result_translation="|"+result_translation;
                       }
                       work_translation=result_translation;

                       mass[i]="Слово:";
                       i++;
                       mass[i]=my_string.GetMyString();
                       i++;
                       mass[i]="Перевод:";
                       // Drops the leading '|' so that the first indexOf finds the separator after
                       // the first translation.
                       work_translation=work_translation.substring(1,work_translation.length());
                       n=work_translation.indexOf("|");
                       i++;
                       while(n>-1)
                       {
                          mass[i]=work_translation.substring(0,n);
                          mass[i]=mass[i].trim();
                          // Each later piece is trimmed, so spaces around a '|' do not reach the
                          // display.
                          work_translation=work_translation.substring(n+1,work_translation.length());
                          work_translation=work_translation.trim();
                          i++;
                          n=work_translation.indexOf("|");
                       }
                       mass[i]=work_translation;
                       i++;
                       max_translate_point=i;

                       g.setColor(255,255,255);
                       g.fillRect(0,0,getWidth(),getHeight());
                       y=3;
                       for (i=translate_point;i<max_translate_point;i++)
                       {
                          // Rows 0 and 2 are the labels, drawn small and black; the word and the
                          // translations use the bold font, blue in blue mode.
                          if ((i==0)||(i==2))
                          {
                             g.setColor(0,0,0);
                             g.setFont(my_font2);
                             g.drawString(mass[i],3,y,Graphics.TOP | Graphics.LEFT);
                             y=y+my_font2.getHeight();
                          }
                                 else
                          {
                             if (color_flg==1)g.setColor(0,0,255);
                                      else    g.setColor(0,0,0);
                             g.setFont(my_font1);
                             g.drawString(mass[i],3,y,Graphics.TOP | Graphics.LEFT);
                             y=y+my_font1.getHeight();
                          }
                       }
                }
                /**
                 * Switches screen and repaints. Entering the input screen also empties the word
                 * and puts the cursor on the first key. translate_point is not changed here;
                 * Translate sets it to 0 before calling this.
                 */
                public void  ChangeScreen(int new_screen)
                {
                     screen=new_screen;
                     if (new_screen==2)
                     {
                       my_string.ClearString();
                       col=0;
                       row=0;
                     }
                     l_point=0;
                     repaint();
                }

                //Called when a key is pressed.
                public void keyPressed(int key)
                {
                      // Each screen accepts both game actions and the digit keys 2, 4, 6, 8 (and 5
                      // on the input screen) for the same moves, since which game action a key
                      // maps to depends on the device. Each handled key returns at once; screens
                      // 0, 4 and 6 have no branch and ignore keys.
                      int n;

                      // Help screen: UP or '2' and DOWN or '8' move translate_point by one line,
                      // clamped to 0..max_translate_point-1.
                      if (screen==1) //help
                      {
                          n=getGameAction(key);
                          if (n==UP)
                          {
                          translate_point--;
                          if (translate_point<0)translate_point=0;
                          repaint();
                          return;
                          }
                          else
                          {
                            if (n==DOWN)
                            {
                            translate_point++;
                            // Example: with 16 help lines, DOWN at 15 stays at 15, so the last
                            // line remains visible.
                            if (translate_point>=max_translate_point)translate_point=max_translate_point-1;
                            repaint();
                            return;
                            }
                          }
                          //цифровые клавиши
                          if (key=='2')
                          {
                          translate_point--;
                          if (translate_point<0)translate_point=0;
                          repaint();
                          return;
                          }
                          else
                          {
                            if (key=='8')
                            {
                            translate_point++;
                            if (translate_point>=max_translate_point)translate_point=max_translate_point-1;
                            repaint();
                            return;
                            }
                          }
                      }
                      // Input screen: moves the cursor over the grid with wraparound, types the
                      // key under it, deletes with '*' and translates with '#'.
                      if (screen==2) //input
                      {
                          n=getGameAction(key);
                          if (n==RIGHT)
                          {
                            col++;
                            // Rows 0-2 wrap after column 8; row 3 has only columns 0-6, so moving
                            // to column 7 there wraps to 0.
                            if ((row<3)&&(col>8))
                            {
                              col=0;
                            }
                            if ((row==3)&&(col>6))
                            {
                              col=0;
                            }
                            repaint();
                            return;
                          }
                          else
                          {
                            if (n==LEFT)
                            {
                              col--;
                              // Moving left from column 0 wraps to the row's last column: 8, or 6
                              // on row 3.
                              if ((row<3)&&(col<0))
                              {
                                col=8;
                              }
                              if ((row==3)&&(col<0))
                              {
                                col=6;
                              }
                              repaint();
                              return;
                            }
                            else
                            {
                              if (n==UP)
                              {
                                row--;
                                if (row<0)
                                {
                                  row=3;
                                }
                                // Landing on row 3 from a column above 6 clamps to 6, because row
                                // 3 has no keys at indices 34 and 35. Example: UP from row 0, col
                                // 8 wraps to row 3 and sets col to 6, index 33.
                                if ((row==3)&&(col>6))
                                {
                                  col=6;
                                }
                                repaint();
                                return;
                              }
                              else
                              {
                                if (n==DOWN)
                                {
                                  row++;
                                  if (row>3)
                                  {
                                    row=0;
                                  }
                                  // The same clamp applies when DOWN lands on row 3, e.g. row 2,
                                  // col 7 becomes row 3, col 6.
                                  if ((row==3)&&(col>6))
                                  {
                                    col=6;
                                  }
                                  repaint();
                                  return;
                                }
                                else
                                {
                                  if (n==FIRE)
                                  {
                                     // Takes the key under the cursor now and types it at
                                     // once, as a paint may not have run since the last key.
                                     my_string.AddChar(my_buttons[row*9+col].GetMyChar());
                                     repaint();
                                     return;
                                  }
                                }
                              }
                            }
                          }
                          //цифровые клавиши
                          if (key=='6')
                          {
                            // The digit keys repeat the game-action moves above with the same wrap
                            // and clamp rules.
                            col++;
                            if ((row<3)&&(col>8))
                            {
                              col=0;
                            }
                            if ((row==3)&&(col>6))
                            {
                              col=0;
                            }
                            repaint();
                            return;
                          }
                          else
                          {
                            if (key=='4')
                            {
                              col--;
                              if ((row<3)&&(col<0))
                              {
                                col=8;
                              }
                              if ((row==3)&&(col<0))
                              {
                                col=6;
                              }
                              repaint();
                              return;
                            }
                            else
                            {
                              if (key=='2')
                              {
                                row--;
                                if (row<0)
                                {
                                  row=3;
                                }
                                if ((row==3)&&(col>6))
                                {
                                  col=6;
                                }
                                repaint();
                                return;
                              }
                              else
                              {
                                if (key=='8')
                                {
                                  row++;
                                  if (row>3)
                                  {
                                    row=0;
                                  }
                                  if ((row==3)&&(col>6))
                                  {
                                    col=6;
                                  }
                                  repaint();
                                  return;
                                }
                                else
                                {
                                  if (key=='5')
                                  {
                                     // Digit 5 types the key under the cursor, just as FIRE does.
                                     my_string.AddChar(my_buttons[row*9+col].GetMyChar());
                                     repaint();
                                     return;
                                  }
                                }
                              }
                            }
                          }
                          // '*' removes the last typed character.
                          if (key=='*')
                          {
                             my_string.DeleteLastChar();
                             repaint();
                             return;
                          }
                          if (key=='#')
                          {
                             // Translate switches the screen itself once a lookup finishes, and
                             // that switch repaints.
                             Translate();
                             return;
                          }
                      }
                      // Announcement screen: the same one-line scrolling as help, applied to
                      // an_point and bounded by max_an_point.
                      if (screen==3) //anon
                      {
                          n=getGameAction(key);
                          if (n==UP)
                          {
                          an_point--;
                          if (an_point<0)an_point=0;
                          repaint();
                          return;
                          }
                          else
                          {
                            if (n==DOWN)
                            {
                            an_point++;
                            if (an_point>=max_an_point)an_point=max_an_point-1;
                            repaint();
                            return;
                            }
                          }
                          //цифровые клавиши
                          if (key=='2')
                          {
                          an_point--;
                          if (an_point<0)an_point=0;
                          repaint();
                          return;
                          }
                          else
                          {
                            if (key=='8')
                            {
                            an_point++;
                            if (an_point>=max_an_point)an_point=max_an_point-1;
                            repaint();
                            return;
                            }
                          }
                      }
                      // Translation screen: scrolls translate_point, bounded by the line count the
                      // last ShowTranslation paint stored.
                      if (screen==5) //translate
                      {
                          n=getGameAction(key);
                          if (n==UP)
                          {
                          translate_point--;
                          if (translate_point<0)translate_point=0;
                          repaint();
                          return;
                          }
                          else
                          {
                            if (n==DOWN)
                            {
                            translate_point++;
                            if (translate_point>=max_translate_point)translate_point=max_translate_point-1;
                            repaint();
                            return;
                            }
                          }
                          //цифровые клавиши
                          if (key=='2')
                          {
                          translate_point--;
                          if (translate_point<0)translate_point=0;
                          repaint();
                          return;
                          }
                          else
                          {
                            if (key=='8')
                            {
                            translate_point++;
                            if (translate_point>=max_translate_point)translate_point=max_translate_point-1;
                            repaint();
                            return;
                            }
                          }
                      }
               } //keypressed
                /**
                 * Creates all 34 keys and lays them out in four rows at the bottom of the canvas,
                 * one medium font height per row. Key width is (width-22)/9 with 2-pixel gaps
                 * starting at x=3, so nine keys fit: on a 176-wide canvas each key is 17 wide and
                 * the ninth ends at x=172.
                 */
                public void PrepareButtons()
               {
                   char[]ch=new char[34];
                   int x,y,i,lx,ly;
                   String s;

                   // Characters are in grid order: index i sits at row i/9 and column i%9, which
                   // matches row*9+col in keyPressed.
                   ch[0]='а';
                   ch[1]='б';
                   ch[2]='в';
                   ch[3]='г';
                   ch[4]='д';
                   ch[5]='е';
                   ch[6]='ж';
                   ch[7]='з';
                   ch[8]='и';
                   ch[9]='й';
                   ch[10]='к';
                   ch[11]='л';
                   ch[12]='м';
                   ch[13]='н';
                   ch[14]='о';
                   ch[15]='п';
                   ch[16]='р';
                   ch[17]='с';
                   ch[18]='т';
                   ch[19]='у';
                   ch[20]='ф';
                   ch[21]='х';
                   ch[22]='ц';
                   ch[23]='ч';
                   ch[24]='ш';
                   ch[25]='щ';
                   ch[26]='ъ';
                   ch[27]='ы';
                   ch[28]='ь';
                   ch[29]='э';
                   ch[30]='ю';
                   ch[31]='я';
                   ch[32]='-';
                   ch[33]='>';

                   Font my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
                   int ly1;

                   ly1=my_font1.getHeight();

                   // The first row's top is four font heights above the bottom. Each row is ly1-1
                   // tall and rows step by ly1, so the fourth row ends on the bottom pixel row.
                   y=getHeight()-4*ly1;
                   ly=ly1-1;
                   lx=(getWidth()-22)/9;

                   //9*4
                   for (i=0;i<34;i++) my_buttons[i]=new MyButton();
                   x=3;
                   for (i=0;i<9;i++)
                   {
                      s=""+ch[i];
                      my_buttons[i].Init(x,y,x+lx,y+ly,s);
                      x=x+lx+2;
                   }
                   y=y+ly+1;
                   x=3;
                   for (i=9;i<18;i++)
                   {
                      s=""+ch[i];
                      my_buttons[i].Init(x,y,x+lx,y+ly,s);
                      x=x+lx+2;
                   }
                   y=y+ly+1;
                   x=3;
                   for (i=18;i<27;i++)
                   {
                      s=""+ch[i];
                      my_buttons[i].Init(x,y,x+lx,y+ly,s);
                      x=x+lx+2;
                   }
                   y=y+ly+1;
                   x=3;
                   // The last row holds only the 7 keys 27..33, which is why the cursor code
                   // limits row 3 to columns 0..6.
                   for (i=27;i<34;i++)
                   {
                      s=""+ch[i];
                      my_buttons[i].Init(x,y,x+lx,y+ly,s);
                      x=x+lx+2;
                   }
               }
                /**
                 * Looks up the trimmed word in a dictionary file picked by its first character,
                 * reading it as consecutive (word, translation) pairs from MyTranslation until an
                 * empty word. Exact matches append to result_translation; otherwise the nearest
                 * entry is taken. It ends on screen 5 with results or screen 4 with the not-found
                 * notice, except that an empty word or a stream that fails to open returns without
                 * changing screen.
                 */
                public void Translate()
               {
                   int n;
                   char ch;
                   String f_name,s,m1,m2,w1,w2;

                   s=my_string.GetMyString();
                   s=s.trim();
                   // An empty or blank word does nothing, so charAt(0) below always has a
                   // character.
                   if (s.length()<1) return;
                   ch=s.charAt(0);
                   // The file number is the first character's code minus 1071; e.g. a code of 1080
                   // gives "9.txt".
                   n=ch-1071;
                   f_name=n+".txt";
                   result_translation="";
                   // A file that cannot be opened counts as not found and shows the notice screen.
                   if (my_translation.CanOpenFile(f_name)==false)
                   {
                      info_nmb=1;
                      ChangeScreen(4);
                      return;
                   }
                   if (my_translation.CanOpenInputStream()==false)
                   {
                      return;
                   }
                   m1="";m2="";
                   // The scan keeps m1/m2 as the last entry not greater than the word and stops at
                   // the first greater entry, so it finds true neighbors only if the file's keys
                   // are in ascending compareTo order.
                   while(true)
                   {
                       w1=my_translation.LoadWord();
                       // An empty string from LoadWord ends the scan, as does a word with no
                       // translation after it.
                       if (w1.length()<1)
                       {
                          break;
                       }

                       w2=my_translation.LoadWord();
                       if (w2.length()<1)
                       {
                          break;
                       }

                       // Every entry equal to the word adds its translation, so duplicate keys
                       // yield several lines.
                       if (s.compareTo(w1)==0) //найдено прямое соответствие
                       {
                            result_translation=result_translation+"|"+w2;
                       }
                       // Entries not greater than the word, an exact match included, become the
                       // current candidate and the scan goes on.
                       if (s.compareTo(w1)>=0)
                       {
                          m1=w1;m2=w2;
                          continue;
                       }
                       //ищем ближайшее совпадение с начала строки
                       if (w1.indexOf(s)==0)
                       {
                          // Reached only at the first entry greater than the word; if that entry
                          // starts with the word, it replaces the candidate. Example: word "ca"
                          // with entries "bat" then "cat": "bat" is stored first, then "cat"
                          // starts with "ca" and wins.
                          m1=w1;m2=w2;
                       }
                       // With no earlier candidate the first greater entry is used, so a word that
                       // sorts before every key still gets the file's first entry.
                       if ((m1.length()<1)||(m2.length()<1))
                       {
                          m1=w1;m2=w2;
                       }
                       // If there was no exact match, the candidate replaces the typed word and
                       // becomes the single translation. The scan always stops here.
                       if ((m1.length()>0)&&(result_translation.length()<1)) //сохраняем ближайшее совпадение
                       {
                           my_string.SetString(m1);
                           result_translation="|"+m2;
                       }
                       break;
                   }
                   // Reached when the file ends before any greater key and with no exact match;
                   // the last entry read is then used. It is stored without a leading '|', which
                   // ShowTranslation adds.
                   if ((result_translation.length()<1)&&(m1.length()>0)&&(m2.length()>0)) //сохраняем ближайшее совпадение
                   {
                      my_string.SetString(m1);
                      result_translation=m2;
                   }
                   my_translation.CloseFile();
                   // Both result screens open scrolled to the top.
                   translate_point=0;
                   if (result_translation.length()<1) //если ничего не нашли
                   {
                       info_nmb=1;
                       ChangeScreen(4);
                   }
                   else
                   {
                       ChangeScreen(5);
                   }
               }
                /**
                 * Draws the 15 announcement lines from an_point downward in the small font. txt
                 * must hold at least max_an_point strings, since the loop indexes up to
                 * max_an_point-1.
                 */
                private void ShowAnoncement(Graphics g)
               {
                       Font my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_SMALL);
                       String[]txt=new String[15];
                       int y,i;

                       txt[0]="Что бы скачать и";
                       txt[1]="переводить сделайте";
                       txt[2]="следующее:";

                       txt[3]="Отправьте SMS ";
                       txt[4]="по этому номеру:";
                       txt[5]="Израиль: 0000";
                       txt[6]="Германия: 00000";
                       txt[7]="Англия: 00000";
                       txt[8]="Текст:";
                       //nokia
                       txt[9]="для Nokia -";
                       txt[10]="APP_ID N ";
                       //samsung
                       txt[11]="для Samsung -";
                       txt[12]="APP_ID U ";
                       //Motorola
                       txt[13]="для Motorola -";
                       txt[14]="APP_ID M ";

                       g.setColor(255,255,255);
                       g.fillRect(0,0,getWidth(),getHeight());
                       g.setColor(0,0,0);
                       g.setFont(my_font1);
                       y=0;
                       for (i=an_point;i<max_an_point;i++)
                       {
                          g.drawString(txt[i],0,y,Graphics.TOP | Graphics.LEFT);
                          y=y+my_font1.getHeight();
                       }
               }
                /**
                 * Opens the announcement screen scrolled to its first line; unlike ChangeScreen,
                 * it resets an_point.
                 */
                public void StartAnoncement()
               {
                    screen=3;
                    an_point=0;
                    repaint();
               }
              } //class
