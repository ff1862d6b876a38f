import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The Russian word typed on the keyboard of screen 2.
 */
class MyString
              {
                private String my_string;
                private int color_flg; //0-белый фон, 1-синий фон

                public MyString()
                {
                    my_string="";
                    color_flg=0;
                }
                public void ChangeColorFlg(int c)
                {
                    color_flg=c;
                }
                /** The '>' key types a space; every other key types its own character. */
                public void AddChar(String ch)
                {
                    if (ch.equals(">")) my_string=my_string+" ";
                                   else my_string=my_string+ch;
                }
                public void DeleteLastChar()
                {
                    if (my_string.length()>0)
                    {
                      my_string=my_string.substring(0,my_string.length()-1);
                    }
                }
                public void ClearString()
                {
                    my_string="";
                }
                public void SetString(String s)
                {
                    my_string=s;
                }
                public String GetMyString()
                {
                    return my_string;
                }
                /**
                 * Draws the word from y down within width pixels. A longer word loses its first
                 * characters, so the end, where typing happens, stays visible.
                 */
                public void ShowMyString(Graphics g,int y,int width)
                {
                    Font my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
                    String s=my_string;

                    while (my_font1.stringWidth(s)>width)
                    {
                      s=s.substring(1,s.length());
                    }
                    if (color_flg==1) g.setColor(0,0,255);
                             else     g.setColor(0,0,0);
                    g.setFont(my_font1);
                    g.drawString(s,1,y,Graphics.TOP|Graphics.LEFT);
                }
              }
