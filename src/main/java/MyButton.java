import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One key of the on-screen keyboard: a frame from (x1,y1) up to (x2,y2), not including them,
 * with its one-character label centred in it.
 */
class MyButton
              {
                private int x1;
                private int y1;
                private int x2;
                private int y2;
                private String my_char;
                private int color_flg; //0-белый фон, 1-синий фон

                public MyButton()
                {
                    my_char="";
                    color_flg=0;
                }
                public void Init(int x1,int y1,int x2,int y2,String s)
                {
                    this.x1=x1;
                    this.y1=y1;
                    this.x2=x2;
                    this.y2=y2;
                    my_char=s;
                }
                public void ChangeColorFlg(int c)
                {
                    color_flg=c;
                }
                public String GetMyChar()
                {
                    return my_char;
                }
                /**
                 * Mode 1 is the key under the cursor and is drawn inverted; mode 2 is an ordinary
                 * key.
                 */
                public void ShowButton(int mode,Graphics g)
                {
                    Font my_font1=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);

                    if (mode==1)
                    {
                      if (color_flg==1) g.setColor(0,0,255);
                               else     g.setColor(0,0,0);
                    }
                    else
                    {
                      if (color_flg==1) g.setColor(128,128,255);
                               else     g.setColor(255,255,255);
                    }
                    g.fillRect(x1,y1,x2-x1,y2-y1);
                    g.setColor(0,0,0);
                    g.drawRect(x1,y1,x2-x1-1,y2-y1-1);

                    if ((mode==1)||(color_flg==1)) g.setColor(255,255,255);
                                              else g.setColor(0,0,0);
                    g.setFont(my_font1);
                    g.drawString(my_char,(x1+x2)/2,y1+(y2-y1-my_font1.getHeight())/2,Graphics.TOP|Graphics.HCENTER);
                }
              }
